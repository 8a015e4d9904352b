/*
 * Listens on the default EventBus while subscribed and turns menu, login and logout events into
 * calls on the view, on the main thread.
 */
package com.evririo.pptdj.function.match;

import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.menum.ELoginStaute;
import com.evririo.pptdj.menum.EMatchDetailStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchViewPresenter implements MatchViewContract.Presenter {

    /**
     * Starts at ALL; onMatchChanged keeps the last status chosen in the menu.
     */
    private EMatchDetailStatus currentStatus =EMatchDetailStatus.ALL;
    MatchViewContract.View mView;
    public MatchViewPresenter(MatchViewContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void subscribe() {
        // Has no isRegistered guard, so subscribe must be paired with unsubscribe and not called
        // twice in a row.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchChanged(Event.ChangMatchStatusEvent matchStatusEvent){
        // NONE: the menu was closed without a choice.
        if (matchStatusEvent.eMatchStatus != EMatchDetailStatus.NONE) {
            currentStatus = matchStatusEvent.eMatchStatus;
            mView.onMatchStatusChanged(currentStatus);
        }
    }

    @Override
    public EMatchDetailStatus getCurrentStatus() {
        return currentStatus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResult(Event.LoginResultEvent resultEvent){
        // Only a successful login reloads the list; other login results are ignored.
        if (ELoginStaute.E_SUCCESS== resultEvent.loginStaute){
            mView.firstData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOut(Event.LoginOutEvent event){
        // Every logout reloads the list, whatever the event carries.
        mView.firstData();
    }

}
