/*
 * Shows up to three winners, each as a slot with an avatar and a name, filled from a JoinListInfo.
 * The constructors inflate the layout and look up the slot views once. bindData then hides the
 * whole view, picks the user list if it has entries and otherwise the team list, and copies the
 * first three entries into slots 1 to 3. Entries past the third are not shown.
 */
package com.evririo.pptdj.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.JoinListInfo;
import com.evririo.pptdj.bean.response.TeamInfo;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.tools.glide.GlideManager;

/**
 * 获奖名单前三名
 *
 */
public class WinnerTop3View extends RelativeLayout {


    RelativeLayout rlWinnerTop3Info;
    /**
     * Each slot is a container, an avatar and a name view; bindData sets a container VISIBLE only
     * when the chosen list has an entry at that slot's index.
     */
    RelativeLayout rlWinner1;
    ImageView ivWinnerHeader1;
    TextView tvWinnerName1;
    RelativeLayout rlWinner2;
    ImageView ivWinnerHeader2;
    TextView tvWinnerName2;
    RelativeLayout rlWinner3;
    ImageView ivWinnerHeader3;
    TextView tvWinnerName3;

    /**
     * All three constructors end in initView, so the child views exist whether the view is built
     * in code or from XML.
     */
    public WinnerTop3View(Context context) {
        super(context);
        initView();
    }

    public WinnerTop3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WinnerTop3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as root and attachToRoot true makes the layout's views children of
        // this view, which is why the findViewById calls below, run on this, can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_winner_top3_layout, this, true);
        rlWinnerTop3Info = (RelativeLayout)findViewById(R.id.rl_winner_top3_info);
        rlWinner1 = (RelativeLayout)findViewById(R.id.rl_winner_1);
        ivWinnerHeader1 = (ImageView)findViewById(R.id.iv_winner_header_1);
        tvWinnerName1 = (TextView)findViewById(R.id.tv_winner_name_1);
        rlWinner2 = (RelativeLayout)findViewById(R.id.rl_winner_2);
        ivWinnerHeader2 = (ImageView)findViewById(R.id.iv_winner_header_2);
        tvWinnerName2 = (TextView)findViewById(R.id.tv_winner_name_2);
        rlWinner3 = (RelativeLayout)findViewById(R.id.rl_winner_3);
        ivWinnerHeader3 = (ImageView)findViewById(R.id.iv_winner_header_3);
        tvWinnerName3 = (TextView)findViewById(R.id.tv_winner_name_3);
    }

    /**
     * applyList must not be null, but either of its lists may be null or empty. Example: with 5
     * users and any number of teams, slots 1 to 3 get users 0 to 2 and the teams are ignored; with
     * no users and 2 teams, slots 1 and 2 get the two teams.
     */
    public void bindData(JoinListInfo applyList) {
        // The view is hidden first so that it stays GONE when both lists are null or empty.
        setVisibility(GONE);
        if (applyList.UserList != null && applyList.UserList.size() > 0) {//如果用户列表不为空
            setVisibility(VISIBLE);
            for (int i = 0; i < applyList.UserList.size(); i++) {
                UserInfo userInfo = applyList.UserList.get(i);
                // Users keep list order, as teams do: the first user goes into slot 1.
                if (i==0){
                    rlWinner1.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader1,userInfo.getAvatarUrl(), R.drawable.iv_user_default);
                    tvWinnerName1.setText(""+userInfo.NickName);
                }else if (i==1){
                    rlWinner2.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader2,userInfo.getAvatarUrl(), R.drawable.iv_user_default);
                    tvWinnerName2.setText(""+userInfo.NickName);
                }else if (i==2){
                    rlWinner3.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader3,userInfo.getAvatarUrl(), R.drawable.iv_user_default);
                    tvWinnerName3.setText(""+userInfo.NickName);
                }

            }

        }else if (applyList.TeamList != null && applyList.TeamList.size() > 0) {//如果团队列表不为空
            // This branch is reached only when the user list is null or empty; team logos load
            // with the same default user drawable as user avatars.
            setVisibility(VISIBLE);
            for (int i = 0; i < applyList.TeamList.size(); i++) {
                TeamInfo teamInfo = applyList.TeamList.get(i);
                if (i==0){
                    rlWinner1.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader1,teamInfo.TeamLogo, R.drawable.iv_user_default);
                    tvWinnerName1.setText(teamInfo.TeamName);
                }else if (i==1){
                    rlWinner2.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader2,teamInfo.TeamLogo, R.drawable.iv_user_default);
                    tvWinnerName2.setText(teamInfo.TeamName);
                }else if (i==2){
                    rlWinner3.setVisibility(VISIBLE);
                    GlideManager.glide(getContext(), ivWinnerHeader3,teamInfo.TeamLogo, R.drawable.iv_user_default);
                    tvWinnerName3.setText(teamInfo.TeamName);
                }

            }

        }


    }

}
