/*
 * Presenter for the interaction list screen; subscribe and unsubscribe both do nothing.
 */
package com.evririo.pptdj.function.guess;

public class MyGuessListPresenter implements MyGuessListContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
