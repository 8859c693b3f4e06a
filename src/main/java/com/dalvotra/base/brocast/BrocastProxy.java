/*
 * Holds one BrocastImpl created when the class loads and hands it out through getInstance, so
 * every caller shares the same EventBus wrapper; the protected methods forward to that instance.
 */
package com.dalvotra.base.brocast;

public class BrocastProxy {
    private static final BrocastImpl ourInstance = new BrocastImpl();

    private BrocastProxy() {
    }

    public static BrocastImpl getInstance(){
        return ourInstance;
    }

    protected void regBrocast(Object obj) {
        ourInstance.regBrocast(obj);
    }

    protected void sendBrocast(MessageEvent event) {
        ourInstance.sendBrocast(event);
    }


    protected void sendStickyBrocast(MessageEvent event) {
        ourInstance.sendStickyBrocast(event);
    }

    protected void unregBrocast(Object obj) {
        ourInstance.unregBrocast(obj);
    }
}
