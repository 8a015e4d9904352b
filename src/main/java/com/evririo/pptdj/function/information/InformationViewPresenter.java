/*
 * Presenter for the information view that keeps the view passed in, and its subscribe and
 * unsubscribe do nothing.
 */
package com.evririo.pptdj.function.information;

public class InformationViewPresenter implements InformationViewContract.Presenter {

    private InformationViewContract.View mView;

    public InformationViewPresenter(InformationViewContract.View view){
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
