/*
 * Coordinates a thumbnail request and a full request for one target, acting both as a Request to
 * its parent and as the RequestCoordinator its two children consult. begin, pause and clear fan
 * out to both children under requestLock, while separate RequestState fields track each child. The
 * children call back through the permission and completion methods, which let the thumbnail show
 * only until the full load succeeds. setRequests must be called before any lifecycle method,
 * because those methods dereference both children without null checks. The coordinator's own
 * running, complete and cleared states follow the full request only.
 */
package app.request;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

/**
 * A {@link RequestCoordinator} that has two associated child
 * {@link Request Requests}, one of which is used to load a thumbnail for
 * the other of which is used to load a full size Resource.
 */
public class PairedRequestCoordinator implements RequestCoordinator, Request {
    @Nullable
    private final RequestCoordinator parentCoordinator;
    // 低质量请求
    private volatile Request thumbRequest;
    // 高质量请求
    private volatile Request fullRequest;

    /**
     * Java monitors are re-entrant, so a child calling back into this coordinator on the same
     * thread while the lock is held does not deadlock.
     */
    private final Object requestLock;

    @GuardedBy("requestLock")
    private RequestState fullStatus = RequestState.CLEARED;
    @GuardedBy("requestLock")
    private RequestState thumbStatus = RequestState.CLEARED;
    /**
     * True only while begin() runs. clear() resets it, which lets begin() detect that starting the
     * thumbnail led to a clear.
     */
    @GuardedBy("requestLock")
    private boolean isBeginning;

    public PairedRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parentCoordinator) {
        this.requestLock = requestLock;
        this.parentCoordinator = parentCoordinator;
    }

    /**
     * Sets child full and thumbnail {@link Request}s.
     */
    public void setRequests(Request fullRequest, Request thumbnailRequest) {
        this.fullRequest = fullRequest;
        this.thumbRequest = thumbnailRequest;
    }

    @GuardedBy("requestLock")
    private boolean parentCanSetImage() {
        return parentCoordinator == null || parentCoordinator.canSetImage(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanNotifyCleared() {
        return parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
    }

    @GuardedBy("requestLock")
    private boolean parentCanNotifyStatusChanged() {
        return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isBeginning = true;
            try {
                // The thumbnail is skipped when the full image has already succeeded or the
                // thumbnail is already running. For example, after a full SUCCESS the thumbnail is
                // left alone and only fullRequest.begin() runs below.
                if (fullStatus != RequestState.SUCCESS && thumbStatus != RequestState.RUNNING) {
                    thumbStatus = RequestState.RUNNING;
                    thumbRequest.begin();
                }
                // If thumbRequest.begin() cleared this coordinator on the same thread, isBeginning
                // is now false and the full request is not started.
                if (isBeginning && fullStatus != RequestState.RUNNING) {
                    fullStatus = RequestState.RUNNING;
                    fullRequest.begin();
                }
            } finally {
                isBeginning = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isBeginning = false;
            // Both states are reset before the children are cleared, so callbacks fired during
            // clearing see CLEARED.
            fullStatus = thumbStatus = RequestState.CLEARED;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Children that have already finished are left as they are. Only unfinished ones are
            // marked PAUSED, and a PAUSED full state also makes canSetImage refuse the full
            // request.
            if (!thumbStatus.isComplete()) {
                thumbStatus = RequestState.PAUSED;
                thumbRequest.pause();
            }

            if (!fullStatus.isComplete()) {
                fullStatus = RequestState.PAUSED;
                fullRequest.pause();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request other) {
        if (other instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator paired = (PairedRequestCoordinator) other;
            // Compares children pairwise, full with full and thumbnail with thumbnail, reading the
            // volatile fields without taking requestLock.
            return (fullRequest == null
                ? paired.fullRequest == null
                : fullRequest.isEquivalentTo(paired.fullRequest))
                && (thumbRequest == null
                ? paired.thumbRequest == null
                : thumbRequest.isEquivalentTo(paired.thumbRequest));
        }
        return false;
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return fullStatus == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return fullStatus == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            return fullStatus == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (requestLock) {
            // The full request may set an image, but not while it is paused. The thumbnail may
            // set one only until the full request has succeeded.
            return parentCanSetImage()
                && (request.equals(fullRequest)
                ? fullStatus != RequestState.PAUSED
                : fullStatus != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        synchronized (requestLock) {
            return parentCanNotifyStatusChanged()
                && (request.equals(fullRequest) || fullStatus != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (requestLock) {
            // Only the full request may report a clear, and only when neither child still has a
            // resource set. A set thumbnail resource therefore blocks the notification.
            return parentCanNotifyCleared()
                && request.equals(fullRequest)
                && !isAnyResourceSet();
        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            // Walks up to the topmost coordinator; with no parent, this instance is the root.
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // Thumbnail success is only recorded; the parent hears of success only from the full
            // request.
            if (request.equals(thumbRequest)) {
                thumbStatus = RequestState.SUCCESS;
                return;
            }

            fullStatus = RequestState.SUCCESS;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestSuccess(this);
            }

            // A thumbnail not yet finished when the full image arrives is cleared, since
            // canSetImage would refuse it from now on.
            if (!thumbStatus.isComplete()) {
                thumbRequest.clear();
            }
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // Any request other than fullRequest is treated as the thumbnail. Its failure is
            // recorded without telling the parent.
            if (!request.equals(fullRequest)) {
                thumbStatus = RequestState.FAILED;
                return;
            }

            fullStatus = RequestState.FAILED;
            if (parentCoordinator != null) {
                parentCoordinator.onRequestFailed(this);
            }
        }
    }
}
