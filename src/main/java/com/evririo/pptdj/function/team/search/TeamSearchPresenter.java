/*
 * Turns a search request into a TeamSearchKeyEvent on the default EventBus, so whichever
 * subscriber is registered runs the actual query.
 */
package com.evririo.pptdj.function.team.search;

import com.evririo.pptdj.event.Event;

import org.greenrobot.eventbus.EventBus;

public class TeamSearchPresenter implements TeamSearchContract.Presenter {

    @Override
    public void searchKey(String teamName, String teamId) {
        EventBus.getDefault().post(new Event.TeamSearchKeyEvent(teamName, teamId));
    }
}
