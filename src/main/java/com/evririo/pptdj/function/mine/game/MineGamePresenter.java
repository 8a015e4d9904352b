/*
 * Presenter for this contract; its subscribe and unsubscribe lifecycle hooks do nothing.
 */
package com.evririo.pptdj.function.mine.game;

public class MineGamePresenter implements MineGameContract.Presenter {

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
