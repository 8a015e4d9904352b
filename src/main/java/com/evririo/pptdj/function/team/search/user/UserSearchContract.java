/*
 * Declares the search screen's presenter, which takes a team and search keys, plus an empty view
 * interface.
 */
package com.evririo.pptdj.function.team.search.user;

import com.evririo.pptdj.bean.response.TeamInfo;

public interface UserSearchContract {
    interface Presenter {
        void searchKey(String name, String number);
        void setTeam(TeamInfo team);
    }
    interface View {

    }
}
