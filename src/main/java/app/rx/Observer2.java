/*
 * Declares the four callbacks a stream consumer receives: subscription, items, error and
 * completion.
 */
package app.rx;

import org.reactivestreams.Subscription;

public interface Observer2<T> {
    void onSubscribe(Subscription d);

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
