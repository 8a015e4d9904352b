package com.evririo.pptdj.function.indext;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RelativeLayout;

import com.base.widget.activity.appcompatactivity.BaseCompatActivity;
import com.evririo.pptdj.R;
import com.evririo.pptdj.function.match.MatchView;

/**
 * The page body is a single MatchView fragment, added into the root layout when the activity is
 * first created; a recreated activity keeps the one the system restored.
 */
public class MoreActionActivity extends BaseCompatActivity { //更多赛事界面
    FragmentManager fragmentManager;
    private RelativeLayout rlRoot;

    private MatchView matchView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_action);
        initView();
    }

    public void initView() {
        rlRoot = (RelativeLayout) findViewById(R.id.more_action_rl_root);
        fragmentManager = getSupportFragmentManager();
        // The tag is the class's simple name, so the fragment can be looked up with
        // findFragmentByTag. commitAllowingStateLoss does not throw if the state has already been
        // saved.
        matchView = (MatchView) fragmentManager.findFragmentByTag(MatchView.class.getSimpleName());
        if (matchView == null) {
            matchView = new MatchView();
            fragmentManager.beginTransaction().add(R.id.more_action_rl_root, matchView, MatchView.class.getSimpleName()).commitAllowingStateLoss();
        }
    }
}
