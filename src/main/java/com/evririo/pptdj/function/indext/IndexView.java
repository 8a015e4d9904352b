/*
 * Fragment for the home page: it shows a loading state, asks a presenter for the page data and,
 * when the response arrives through setdata, fills the screen from it. setdata first moves five
 * prebuilt plate views into five container slots in the order the response gives. It then binds up
 * to five news items, the banner, up to four goods, the first recommended match and the logged-in
 * user's header. Clicks either open activities or post EventBus events that switch tabs, and the
 * scan button needs login plus camera permission. The presenter is subscribed in onStart and
 * unsubscribed in onDestroy, where all videos are also released.
 */
package com.evririo.pptdj.function.indext;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.util.DialogUtil;
import com.base.util.ToastUtil;
import com.base.widget.help.LoadViewHelper;
import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.MainPageV120.BannerListBeanV140;
import com.evririo.pptdj.bean.response.MainPageV120.GoodsBean;
import com.evririo.pptdj.bean.response.MainPageV120.MainPageV120Response;
import com.evririo.pptdj.bean.response.MainPageV120.RecommendInformationListBean;
import com.evririo.pptdj.bean.response.MainPageV120.RecommendMatchListBean;
import com.evririo.pptdj.bean.response.UserInfo;
import com.evririo.pptdj.event.Event;
import com.evririo.pptdj.function.homepage.HomeADLinearLayout;
import com.evririo.pptdj.function.homepage.HomeGoodsLinearLayout;
import com.evririo.pptdj.function.homepage.HomeMatchLinearLayout;
import com.evririo.pptdj.function.homepage.HomeNewsLinearLayout;
import com.evririo.pptdj.function.homepage.ScrollGridView;
import com.evririo.pptdj.function.homepage.VerticalScrollView;
import com.evririo.pptdj.function.indext.adapter.GoodsAdapter;
import com.evririo.pptdj.function.indext.adapter.NewsListRecycleviewAdapter;
import com.evririo.pptdj.function.permission.PermissionCallback;
import com.evririo.pptdj.function.permission.PermissionsHelp;
import com.evririo.pptdj.local.LoadstatueViewFactory;
import com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout;
import com.evririo.pptdj.tools.glide.GlideManager;
import com.evririo.pptdj.tools.http.HttpUtil;
import com.evririo.pptdj.tools.login.LoginManager;
import com.evririo.pptdj.tools.util.CLog;
import com.evririo.pptdj.tools.util.FormatUtil;
import com.evririo.pptdj.tools.util.IntentUtil;
import com.evririo.pptdj.widget.banner.BannerLayout;
import com.evririo.pptdj.widget.banner.adapter.WebBannerAdapter;
import com.evririo.pptdj.widget.fragment.BaseFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IndexView extends BaseFragment implements IndexViewContract.View, View.OnClickListener {
    /**
     * Doubles as the content view that loadViewHelper swaps with its loading, failed and empty
     * views, and as the pull-to-refresh indicator.
     */
    protected com.evririo.pptdj.local.LocalDefaultSwipeRefreshLayout mSrfly;
    private BannerLayout recyclerBanner;
    private ImageButton mainIbScanning;
    private VerticalScrollView svIndext;
    private List<LinearLayout> mGoodsList = new ArrayList<>();
    private IndexViewPresenter indexViewPresenter;
    /**
     * Null until setdata runs; afterwards it holds the news list as shown (at most five items),
     * which towebactivity indexes into.
     */
    private List<RecommendInformationListBean> mRecommendInformationList = null;
    private ScrollGridView gvGoodList;
    private RecyclerView rvNewslist;
    private NewsListRecycleviewAdapter newsListRecycleviewAdapter;
    private ImageView ivUsericon;
    private TextView tvNickname;
    private TextView tvMoreNews;
    private TextView tvMoreGoods;
    private TextView tvMoreMatchs;
    private GoodsAdapter goodsAdapter;
    private LinearLayout llAd, llMatch, llNews, llGuess, llGoods;
    /**
     * The five fixed container slots from the layout; slot i receives the plate named by
     * platePosition[i].
     */
    private List<LinearLayout> llList;
    private LoadViewHelper loadViewHelper;
    /**
     * Set from the first match of the latest response; the match card's click listener is attached
     * only after this is assigned, so onClick can read it.
     */
    private RecommendMatchListBean curRecommendMatch;
    /**
     * Plate number to plate view, built once in initViews; setdata moves these same instances
     * between slots rather than creating new ones.
     */
    Map<Integer, View> viewMap;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.view_indext;
    }

    @Override
    protected void initViews() {
        mainIbScanning = (ImageButton) findViewById(R.id.main_ib_scanning);
        mSrfly = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.indext_swrf_ly);

        llAd = (LinearLayout) findViewById(R.id.ll_ad_container);
        llMatch = (LinearLayout) findViewById(R.id.ll_match_container);
        llNews = (LinearLayout) findViewById(R.id.ll_news_container);
        llGuess = (LinearLayout) findViewById(R.id.ll_guess_container);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods_container);
        // The order of additions fixes the slot indexes: ad 0, match 1, news 2, guess 3, goods 4.
        llList = new ArrayList<LinearLayout>() {{
            add(llAd);
            add(llMatch);
            add(llNews);
            add(llGuess);
            add(llGoods);
        }};
        svIndext = (VerticalScrollView) findViewById(R.id.indext_scrolly);

        //板块编号：1_轮播图，2_赛事，3_咨讯，4_你可能会喜欢，5_商品
        HomeADLinearLayout ll_ad = new HomeADLinearLayout(getContext());
        HomeMatchLinearLayout ll_match = new HomeMatchLinearLayout(getContext());
        HomeNewsLinearLayout ll_news = new HomeNewsLinearLayout(getContext());
        HomeGoodsLinearLayout ll_goods = new HomeGoodsLinearLayout(getContext());
        LinearLayout ll_guess = new LinearLayout(getContext());
        // Keys 1 to 5 are the plate numbers a response can put in its platePosition array.
        viewMap = new HashMap<>();
        viewMap.put(1, ll_ad);
        viewMap.put(2, ll_match);
        viewMap.put(3, ll_news);
        viewMap.put(4, ll_guess);
        viewMap.put(5, ll_goods);
    }

    @Override
    protected void initData() {
        // onStart, onDestroy and the refresh listener all dereference indexViewPresenter, so they
        // rely on initData having run first.
        indexViewPresenter = new IndexViewPresenter(this);
        indexViewPresenter.load();
        //Tab下标准加载默认页面辅助类LoadViewHelper
        loadViewHelper = new LoadViewHelper(new LoadViewHelper.ILoadHelper() {
            @Override
            public View getContentView() {
                return mSrfly;
            }

            @Override
            public View getLoadingView(View contentView) {
                return LoadstatueViewFactory.getLoadIndextLoadingView(getContext(), mSrfly);
            }

            @Override
            public View getLoadFailedView(View contentView) {
                return LoadstatueViewFactory.getLoadDefaultFailedView(getContext(), mSrfly, netErrClickListener);
            }

            @Override
            public View getLoadEmptyView(View contentView) {
                return LoadstatueViewFactory.getLoadDefaultEmptyView(getContext(), mSrfly, netErrClickListener);
            }
        });
        //显示加载页面
        mSrfly.setRefreshing(true);
        // Puts the loading view in place of mSrfly until the helper is moved to another state.
        loadViewHelper.onLoadStart();
    }

    @Override
    protected void initListener() {
        mainIbScanning.setOnClickListener(this);
        mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the indicator shown while the presenter reloads the same page data used at
                // first load.
                mSrfly.setRefreshing(true);
                indexViewPresenter.load();
            }
        });
    }

    /***
     *
     * @param mainPageV120Response
     * 绑定MVP数据模型
     */

    @Override
    public void setdata(MainPageV120Response mainPageV120Response) {
        // Slots are rearranged only for arrays shorter than six, since llList has five slots; for
        // example {3,1,2} puts news in slot 0, ad in slot 1 and match in slot 2, while slots 3 and
        // 4 keep whatever they held before.
        if (mainPageV120Response.getPlatePosition().length < 6) {
            int i;
            // Every slot is cleared before any is refilled. A plate view that moves, for example
            // from slot 3 to slot 1, must lose its old parent first, or addView throws
            // IllegalStateException; one from a slot past the array length is taken out of it.
            for (i = 0; i < mainPageV120Response.getPlatePosition().length; i++) {
                llList.get(i).removeAllViews();
            }
            for (i = 0; i < mainPageV120Response.getPlatePosition().length; i++) {
                // Plate numbers map to views through viewMap, so the same number always yields the
                // same view instance.
                View plate = viewMap.get(Integer.valueOf(mainPageV120Response.getPlatePosition()[i]));
                if (plate.getParent() != null) {
                    ((ViewGroup) plate.getParent()).removeView(plate);
                }
                llList.get(i).addView(plate);
                // Only slots named by the array are made visible here; the others keep their
                // earlier visibility.
                llList.get(i).setVisibility(View.VISIBLE);
            }
        }

        //商品GRIDVIEW
        gvGoodList = (ScrollGridView) findViewById(R.id.shop_rec_list);
        gvGoodList.setExpanded(true);
        // A horizontal manager makes the news list scroll sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //赛事低部 咨讯RECYCLERVIEW
        rvNewslist = (RecyclerView) findViewById(R.id.rv_news);
        rvNewslist.setLayoutManager(linearLayoutManager);
        newsListRecycleviewAdapter = new NewsListRecycleviewAdapter(getBaseContext());
        rvNewslist.setAdapter(newsListRecycleviewAdapter);
        //初始化轮播图
        recyclerBanner = (BannerLayout) findViewById(R.id.bl_adlist);
        //初始化顶部个人信息view
        ivUsericon = (ImageView) findViewById(R.id.page_head_user_iv);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);

        if (rvNewslist != null) {
            List<RecommendInformationListBean> recommendInformationListBeanList;
            // A list of eight items becomes subList(0, 5), a view of items 0 to 4 backed by the
            // response list; null or shorter lists pass through unchanged.
            if (mainPageV120Response.getRecommendInformationList() != null
                    && mainPageV120Response.getRecommendInformationList().size() > 5) {
                recommendInformationListBeanList = mainPageV120Response.getRecommendInformationList().subList(0, 5);
            } else {
                recommendInformationListBeanList = mainPageV120Response.getRecommendInformationList();

            }
            // Stored even when null, so towebactivity then has no list to index.
            mRecommendInformationList = recommendInformationListBeanList;

            if (recommendInformationListBeanList != null && recommendInformationListBeanList.size() > 0) {
                newsListRecycleviewAdapter.setData(recommendInformationListBeanList);
                // An effectively final copy so the anonymous listener can capture it.
                List<RecommendInformationListBean> finalList = recommendInformationListBeanList;
                newsListRecycleviewAdapter.setOnNewsItemClickListener(new NewsListRecycleviewAdapter.OnNewsItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Type 2 opens the item's video URL without a toolbar, type 1 opens the
                        // id-based detail page, and any other type does nothing.
                        if (finalList.get(pos).getInformationType() == 2) {
                            IntentUtil.toWebNoToolbarActivity(getBaseContext(), finalList.get(pos).getVideoUrl());
                        } else if (finalList.get(pos).getInformationType() == 1) {
                            IntentUtil.toWebActivity(getBaseContext(), HttpUtil.getInfoDetailUrl(finalList.get(pos).getId()), "", "");
                        }
                    }
                });
            }
        }

        //banner数据绑定操作
        setBannerView(mainPageV120Response.getBannerList());

        //商品数据绑定操作
        setGoodsView(mainPageV120Response.getGoodsList());

        //赛事数据绑定操作
        setMatchView(mainPageV120Response.getRecommendMatchList());

        //用户信息数据绑定
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        // With no user info the header keeps its earlier contents; refreshUserinfo is what writes
        // the logged-out text.
        if (userInfo != null) {
            tvNickname.setText(userInfo.NickName);
            GlideManager.glideCircle(getBaseContext(), ivUsericon, userInfo.getAvatarUrl(), R.drawable.default_iv_user);
        }

        // These listeners are attached only once setdata has run, so before then the fields are
        // null; the scan button's branch in onClick returns before it reads any of them.
        tvMoreMatchs = (TextView) findViewById(R.id.tv_more_match);
        tvMoreMatchs.setOnClickListener(this);
        tvMoreGoods = (TextView) findViewById(R.id.tv_more_goods);
        tvMoreGoods.setOnClickListener(this);
        tvMoreNews = (TextView) findViewById(R.id.tv_more_news);
        tvMoreNews.setOnClickListener(this);
        ivUsericon.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
    }

    /**
     * @param recommendMatchList 赛事数据加载
     */
    private void setMatchView(List<RecommendMatchListBean> recommendMatchList) {

        // For a null or empty list the match card keeps whatever earlier data it showed.
        if (recommendMatchList != null && recommendMatchList.size() > 0) {
            curRecommendMatch = recommendMatchList.get(0);
            //赛事最顶部布局
            RelativeLayout rlTop = (RelativeLayout) findViewById(R.id.item_rec_act_top);
            rlTop.setOnClickListener(this);
            //赛事图片
            ImageView matchImg = (ImageView) findViewById(R.id.item_rec_act_iv);
            GlideManager.glide(getContext(), matchImg, curRecommendMatch.getImageUrl());
            //赛事logo
            ImageView matchIcon = (ImageView) findViewById(R.id.iv_matchicon);
            GlideManager.glideCircle(getBaseContext(), matchIcon, curRecommendMatch.getLogoUrl(), R.drawable.del_event_icon);
            //赛事标题
            TextView matchTitle = (TextView) findViewById(R.id.item_rec_act_title);
            matchTitle.setText(curRecommendMatch.getName());
            //赛事项目
            TextView matchDes = (TextView) findViewById(R.id.item_rec_act_sort);
            // Types 1 and 2 use string resources and type 3 a literal label; any other type leaves
            // the earlier text.
            if (curRecommendMatch.getMatchType() == 1) {
                matchDes.setText(R.string.event_sort_personal);
            } else if (curRecommendMatch.getMatchType() == 2) {
                matchDes.setText(R.string.event_sort_team);
            } else if (curRecommendMatch.getMatchType() == 3) {
                matchDes.setText("活动");
            }
            //赛事人数
            ((TextView) findViewById(R.id.item_rec_act_people)).setText(curRecommendMatch.getApplyUserCount() + "/" + curRecommendMatch.getMaxApplyCount());
            //赛事报名费用
            if (curRecommendMatch.getApplyFee() == 0) {
                ((TextView) findViewById(R.id.item_rec_act_jf)).setText("免费");
            } else {
                ((TextView) findViewById(R.id.item_rec_act_jf)).setText(curRecommendMatch.getApplyFee() + "元");
            }
            //赛事开始时间+结束时间
            String matchStart = FormatUtil.dateFormat7(curRecommendMatch.getMatchStartTime() * 1000L);
            String matchEnd = FormatUtil.dateFormat7(curRecommendMatch.getMatchEndTime() * 1000L);
            ((TextView) findViewById(R.id.item_rec_act_time)).setText(matchStart + " - " + matchEnd);

            //赛事状态
            switch (curRecommendMatch.getMatchStatus()) {
                //赛事预告
                case 1:
                // Statuses 1 and 2 share the soon-signup icon; statuses with no case keep the icon
                // from earlier data.
                case 2:
                    ((ImageView) findViewById(R.id.item_rec_act_state)).setImageResource(R.drawable.ic_event_state_soon_signup);
                    break;
                //赛事报名中
                case 3:
                    ((ImageView) findViewById(R.id.item_rec_act_state)).setImageResource(R.drawable.ic_event_state_signup);
                    break;
                //赛事即将开始
                case 5:
                    ((ImageView) findViewById(R.id.item_rec_act_state)).setImageResource(R.drawable.ic_event_state_soon_begain);
                    break;
                //赛事进行中
                case 6:
                    ((ImageView) findViewById(R.id.item_rec_act_state)).setImageResource(R.drawable.ic_event_state_ing);
                    break;
                //赛事结束
                case 7:
                    ((ImageView) findViewById(R.id.item_rec_act_state)).setImageResource(R.drawable.ic_event_state_over);
                    break;
            }
        }
    }

    /**
     * @param bannerList 轮播图数据加载
     */

    private void setBannerView(List<BannerListBeanV140> bannerList) {
        if (bannerList != null) {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                // imgList keeps bannerList's order, so a click position indexes bannerList
                // directly.
                imgList.add(bannerList.get(i).getImageUrl());
                WebBannerAdapter webBannerAdapter = new WebBannerAdapter(getBaseContext(), imgList);
                recyclerBanner.setAdapter(webBannerAdapter);
                webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // openMethod decides how linkUrl is read: 2 is an in-app web page titled
                        // with the banner title, 3 is an external URL, 4 a match id, 5 and 6
                        // information ids, and 7 a goods id; other values do nothing. A
                        // non-numeric linkUrl makes the parse calls throw NumberFormatException.
                        switch (bannerList.get(position).getOpenMethod()) {
                            case 2://打开APP内部H5页面
                                IntentUtil.toWebActivity(getContext(), bannerList.get(position).getLinkUrl(), "", bannerList.get(position).getTitle());
                                break;
                            case 3://打开APP外部url页面
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri contentUrl = Uri.parse(bannerList.get(position).getLinkUrl());
                                intent.setData(contentUrl);
                                // ACTION_VIEW lets the system choose an app, such as a browser,
                                // for the URL.
                                getBaseContext().startActivity(intent);
                                break;
                            case 4: //MateType   赛事详情
                                IntentUtil.toMatchDetailActivity(getBaseContext(), Long.parseLong(bannerList.get(position).getLinkUrl()));
                                break;
                            case 5://InfomationDetail  咨讯详情
                                IntentUtil.toWebActivity(getBaseContext(), HttpUtil.getInfoDetailUrl(Integer.parseInt(bannerList.get(position).getLinkUrl())), "", "");
                                break;
                            case 6://InfomationDetail  视频咨讯详情
                                IntentUtil.toWebNoToolbarActivity(getBaseContext(), HttpUtil.getInfoDetailUrl(Integer.parseInt(bannerList.get(position).getLinkUrl())));
                                break;
                            case 7:  //MateType   商品详情
                                IntentUtil.toWebActivity(getBaseContext(), HttpUtil.getGoodsDetailUrl(Long.parseLong(bannerList.get(position).getLinkUrl())), "", "");
                                break;
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setPresenter(IndexViewContract.Presenter presenter) {

    }

    /**
     * Logged-out users are sent to login first; only logged-in users reach the camera permission
     * request.
     */
    public void scanning() {
        if (!LoginManager.getInstance().isLogin()) {
            IntentUtil.toLoginActivity(getContext());
        } else {
            requestPermission(0);
        }

    }

    /***
     * 扫码权限申请
     */
    public void requestPermission(final int action) {
        // Request code 1 with the camera permission; exactly one of the three callbacks handles
        // the result.
        new PermissionsHelp().requestPermission(getActivity(), 1, new PermissionCallback() {
            @Override
            public void grantPermission(String[] permissions) {
                CLog.e("fuck", "grantPermission");
                // Camera granted, so the scan screen opens.
                IntentUtil.toSweepCodeActivity2(getActivity());
            }

            @Override
            public void denyPermission(String[] permissions) {
                // 拒绝权限
                ToastUtil.showToast(getActivity(), getActivity().getString(R.string.camera_permission_warn));
            }

            @Override
            public void denyNotRemindPermission(String[] permissions) {
                // 拒绝权限并且不再提醒
                DialogUtil.showAlertDialogWithBtnEvent(getActivity()
                        , R.style.Theme_AppCompat_DayNight_Dialog
                        , ""
                        , "EGShow需要开启相关权限，否则无法正常使用，请前往设置页面开启"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The package: URI opens this app's details page in system
                                // settings, where the user can grant the camera permission by
                                // hand.
                                Uri packageURI = android.net.Uri.parse("package:" + getBaseContext().getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                getActivity().startActivity(intent);
                                dialog.dismiss();
                            }
                        });
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * Indexes mRecommendInformationList, so setdata must have stored a non-null list and
     * nowposition must be below its size; both types open the id-based detail URL, type 1 with a
     * toolbar title and type 2 without a toolbar.
     */
    public void towebactivity(int nowposition) {
        String url = HttpUtil.getInfoDetailUrl(mRecommendInformationList.get(nowposition).getId());
        if (mRecommendInformationList.get(nowposition).getInformationType() == 1) {
            IntentUtil.toWebActivity(getContext(), url, "", "精彩内容");
        } else if (mRecommendInformationList.get(nowposition).getInformationType() == 2) {
            IntentUtil.toWebNoToolbarActivity(getContext(), url);
        }
    }

    /**
     * 网络异常页面监听操作
     */
    View.OnClickListener netErrClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reloads from the failed or empty view; the same presenter load as first entry and
            // pull-to-refresh.
            indexViewPresenter.load();
        }
    };

    /***
     * @param v 点击事件处理
     */

    @Override
    public void onClick(View v) {
        // Every branch except the scan button falls through to the later checks; the views have
        // distinct ids, so only one branch matches.
        int id = v.getId();
        //赛事顶部
        if (id == R.id.item_rec_act_top) {
            IntentUtil.toMatchDetailActivity(mContext, curRecommendMatch.getMatchId());
        }
        //扫一扫顶部图标
        if (id == mainIbScanning.getId()) {
            scanning();
            return;
        }
        //个人图标和昵称 打开个人信息页面
        if (id == tvNickname.getId() || id == ivUsericon.getId()) {
            // EventBus subscribers elsewhere handle the tab switch; the numbers 3, 1 and 2 select
            // the news, goods and match tabs.
            EventBus.getDefault().post(new Event.OpenMineTab(true));
        }
        //跳转到咨讯Tab
        if (id == tvMoreNews.getId()) {
            EventBus.getDefault().post(new Event.switchPageEvent(3));
        }
        //跳转到优品点Tab
        if (id == tvMoreGoods.getId()) {
            EventBus.getDefault().post(new Event.switchPageEvent(1));
        }
        //跳转到赛事Tab
        if (id == tvMoreMatchs.getId()) {
            EventBus.getDefault().post(new Event.switchPageEvent(2));
        }
    }

    /**
     * 绑定商品数据，到底部商品GRIDVIEW，并设置监听
     *
     * @param goodsBeanList
     */
    private void setGoodsView(final List<GoodsBean> goodsBeanList) {
        if (goodsBeanList != null) {
            List<GoodsBean> shownGoodsList = new ArrayList<>();
            // Caps the grid at four; for example, seven goods show items 0 to 3.
            if (goodsBeanList.size() > 4) {
                shownGoodsList = goodsBeanList.subList(0, 4);
            } else {
                shownGoodsList = goodsBeanList;
            }
            goodsAdapter = new GoodsAdapter(getContext(), shownGoodsList);
            gvGoodList.setAdapter(goodsAdapter);
            gvGoodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Indexes the full list, which matches the shown items because the shown list
                    // always starts at index 0.
                    IntentUtil.toWebActivity(getActivity(), HttpUtil.getGoodsDetailUrl(goodsBeanList.get(position).getGoodsId()), "", "");
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video player and detaches the presenter when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
        indexViewPresenter.unsubscribe();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Pauses playback whenever the fragment is hidden; showing it again does not resume.
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start subscribes the presenter again, while unsubscribe is called from onDestroy.
        indexViewPresenter.subscribe();
    }

    @Override
    public void refreshUserinfo() {
        UserInfo userInfo = LoginManager.getInstance().getUserInfo();
        // Logged out: placeholder name and default icon. Logged in with a null nickname: the old
        // name text stays.
        if (userInfo == null) {
            tvNickname.setText(R.string.un_login);
            ivUsericon.setImageResource(R.drawable.default_iv_user);
        } else {
            if (userInfo.NickName != null) {
                tvNickname.setText(userInfo.NickName);
            }
            GlideManager.glideCircle(this.getContext(), ivUsericon, userInfo.getAvatarUrl(), R.drawable.default_iv_user);
        }
    }

    protected int dp2px(int dp) {
        // Converts with the system display metrics, e.g. 8 dp at density 2.0 gives 16 px; the cast
        // truncates fractions.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    @Override
    public void setUserPic(String avatorUrl) {
        // Updates the header icon directly, without a full setdata pass.
        GlideManager.glideCircle(getBaseContext(), ivUsericon, avatorUrl, R.drawable.default_iv_user);
    }

    @Override
    public void setUserName(String nickName) {
        tvNickname.setText(nickName);
    }

    @Override
    public LocalDefaultSwipeRefreshLayout getMsrly() {
        // Exposed through IndexViewContract.View so that code holding only the view interface can
        // reach the refresh layout.
        return mSrfly;
    }

    @Override
    public LoadViewHelper getloadviewhelper() {
        // Null until initData builds it.
        return loadViewHelper;
    }
}
