/*
 * Declares the view and presenter roles for team search, keyed by a team name and id.
 */
package com.evririo.pptdj.function.team.search;

public interface TeamSearchContract {
    interface View {
    }

    interface Presenter {
        void searchKey(String teamName, String teamId);
    }
}
