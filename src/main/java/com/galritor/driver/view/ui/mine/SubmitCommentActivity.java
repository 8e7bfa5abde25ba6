/*
 * Lets a driver rate an order. Four star bars, a good/normal/bad level, an evaluation type, an
 * anonymity toggle and free text are gathered into fields and then sent in one POST. Star changes
 * arrive through onRatingChange, which stores a whole-number score for each bar and echoes it in
 * the matching label. Taps go through onClick, which sets the level, type or anonymity and
 * restyles the chips. submitComment will not post until every score is nonzero and both level and
 * type are chosen. The reply is matched by its url in onSuccess and onError, and the screen closes
 * on success.
 */
package com.galritor.driver.view.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.FastContract;
import com.jalravex.common.base.FastModel;
import com.jalravex.common.base.FastPresenter;
import com.jalravex.common.base.activity.BaseMvpActivity;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.ToastUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.util.HttpUtils;
import com.galritor.driver.view.entity.mine.CommentTypeEntity;
import com.galritor.driver.widgets.EditTextWithScrollView;
import com.xl.ratingbar.MyRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout comes from this annotation, and every bound field below must exist in it, because the
 * binding class looks each one up as required.
 */
@ContentView(R.layout.submit_comment_activity)
public class SubmitCommentActivity extends BaseMvpActivity<FastPresenter, FastModel> implements FastContract.IView,
        MyRatingBar.OnRatingChangeListener {


    @BindView(R.id.title_bar) TitleBarView              titleBar;
    @BindView(R.id.complaintEt) EditTextWithScrollView  complaintEt;
    @BindView(R.id.tvCount) TextView                    tvCount;
    @BindView(R.id.text) TextView                       text;
    @BindView(R.id.comment_type_tv) TextView            commentTypeTv;
    @BindView(R.id.comment_type_layout) RelativeLayout  commentTypeLayout;
    @BindView(R.id.comment_btn) TextView                commentBtn;             //提交评价
    @BindView(R.id.security_bar) MyRatingBar            securityBar;            //结款速度评分
    @BindView(R.id.service_bar) MyRatingBar             serviceBar;             //服务态度评分
    @BindView(R.id.comment_name_tv) TextView            mCommentNameTv;         //显示是否是匿名
    @BindView(R.id.my_comment_good_tv) TextView         myCommentGoodTv;        //好评
    @BindView(R.id.my_comment_bad_tv) TextView          myCommentBadTv;         //差评
    @BindView(R.id.my_comment_normal_tv) TextView       myCommentNormalTv;      //中评
    @BindView(R.id.comment_type_normal_tv) TextView     commentTypeNormalTv;
    @BindView(R.id.speed_bar) MyRatingBar               speedBar;               //装货速度评分
    @BindView(R.id.work_rule_bar) MyRatingBar           workRuleBar;            //工作规范评分
    @BindView(R.id.service_tv) TextView                 serviceTv;              //正在评分服务态度
    @BindView(R.id.security_tv) TextView                securityTv;             //正在评分结款速度
    @BindView(R.id.speed_tv) TextView                   speedTv;                //正在评分装货速度
    @BindView(R.id.work_rule_tv) TextView               workRuleTv;             //正在评价工作规范
    /**
     * Kept in step with isAnonymous by the comment_name_layout click: false pairs with 0, true
     * with 1.
     */
    private boolean isHasName = false; //是否匿名评价
    /**
     * Starts at the int default 0, so an untouched toggle posts as not anonymous.
     */
    private int isAnonymous; //isAnonymous:(匿名状态)	0:否	1:是
    /**
     * These score fields start at 0, which submitComment reads as not yet rated; onRatingChange
     * overwrites them as the bars move.
     */
    private int serviceAttitude; //:服务态度
    private int loadingSpeed; //:装货速度
    private int settlementSpeed; //:结款速度
    private int workStandard; //	  	工作规范
    /**
     * Read from complaintEt only at submit time, not while the user types.
     */
    private String content; //评论内容
    private List<CommentTypeEntity> commentTypes = new ArrayList<>();
    private int selectIndex;
    private String selectCommentTypeStr;
    /**
     * Read once from the launching intent's ordersId extra in initView; it is null if the extra is
     * absent, and it is posted as is.
     */
    private String ordersId;
    /**
     * -1 means no choice yet; comment_type_tv sets 1 and comment_type_normal_tv sets 0, and
     * submitComment blocks while it is still -1.
     */
    private int evaluateType = -1;
    /**
     * -1 means no choice yet; the good, normal and bad chips set 1, 2 and 3, and submitComment
     * blocks while it is still -1.
     */
    private int evaluateLevel = -1;


    @Override
    protected void initPresenter() {
        // Links the presenter with the model and with this activity as its view, before any
        // request is posted from submitComment.
        mPresenter.setVM(mModel, this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "发布评价");
        // All four bars share this activity as their listener; onRatingChange tells them apart by
        // view id.
        serviceBar.setOnRatingChangeListener(this);
        securityBar.setOnRatingChangeListener(this);
        speedBar.setOnRatingChangeListener(this);
        workRuleBar.setOnRatingChangeListener(this);
        ordersId = getIntent().getStringExtra("ordersId");

        complaintEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length out of 100; for example, 37 typed characters display as
                // "37/100".
                tvCount.setText(s.toString().length() + "/100");
            }
        });
    }

    @OnClick({ R.id.comment_btn, R.id.comment_name_layout, R.id.comment_type_tv, R.id.my_comment_bad_tv,
               R.id.my_comment_normal_tv, R.id.my_comment_good_tv, R.id.comment_type_normal_tv, R.id
            .comment_type_layout })
    public void onClick(View view) {
        // Each case is reached only for the ids listed in @OnClick above.
        switch (view.getId()) {
            case R.id.comment_btn:
                submitComment();
                break;
            case R.id.comment_name_layout:
                // Flips anonymity and swaps the icon, so the picture, isHasName and isAnonymous
                // always agree.
                if (isHasName) {
                    isHasName = false;
                    isAnonymous = 0;
                    mCommentNameTv.setBackgroundResource(R.mipmap.comment_name_false);
                }
                else {
                    isHasName = true;
                    isAnonymous = 1;
                    mCommentNameTv.setBackgroundResource(R.mipmap.comment_name_true);
                }
                break;
            case R.id.comment_type_tv:
                // The two type chips act as a pair: the tapped one gets white text on the filled
                // background, and the other resets to grey text on the outlined background.
                evaluateType = 1;
                commentTypeNormalTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                commentTypeNormalTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                commentTypeTv.setTextColor(Color.WHITE);
                commentTypeTv.setBackgroundResource(R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
                break;
            case R.id.comment_type_normal_tv:
                evaluateType = 0;
                commentTypeNormalTv.setTextColor(Color.WHITE);
                commentTypeNormalTv.setBackgroundResource(R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
                commentTypeTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                commentTypeTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                break;
            case R.id.my_comment_good_tv:
                // The level chips work as a three-way radio group: the tapped one is highlighted
                // and the other two reset, so only one looks selected at a time.
                evaluateLevel = 1;
                myCommentGoodTv.setTextColor(Color.WHITE);
                myCommentBadTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentNormalTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentGoodTv.setBackgroundResource(R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
                myCommentBadTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                myCommentNormalTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                break;
            case R.id.my_comment_bad_tv:
                // Bad is stored as 3, not 2; normal below is the one that stores 2.
                evaluateLevel = 3;
                myCommentBadTv.setTextColor(Color.WHITE);
                myCommentGoodTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentNormalTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentBadTv.setBackgroundResource(R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
                myCommentGoodTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                myCommentNormalTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                break;
            case R.id.my_comment_normal_tv:
                evaluateLevel = 2;
                myCommentNormalTv.setTextColor(Color.WHITE);
                myCommentBadTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentGoodTv.setTextColor(ResourcesUtils.getColor(R.color.c585858));
                myCommentNormalTv.setBackgroundResource(R.drawable.bg_c4a90e2_radius25_c4a90e2_solid);
                myCommentBadTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                myCommentGoodTv.setBackgroundResource(R.drawable.bg_c00000000_radius25_c979797_solid);
                break;
            case R.id.comment_type_layout:
                break;
        }
    }

    @Override
    public void onSuccess(JSONObject jsonObject, String url) {
        // Only the url that submitComment posts to is handled; replies for any other url are
        // ignored.
        switch (url) {
            case "logistics/evaluate/addDriverToSupplier":
                ToastUtils.showToast("评论成功");
                // Closes the screen only after a successful reply, so a failed post leaves
                // everything the user entered in place.
                finish();
                break;
        }
    }

    @Override
    public void onError(String msg, String url) {
        switch (url) {
            case "logistics/evaluate/addDriverToSupplier":
                // Shows the failure message and stays on the screen so the user can submit again.
                ToastUtils.showToast(msg);
                break;
        }
    }

    public void submitComment() {
        // The checks run in this fixed order and stop at the first failure, so one tap shows at
        // most one toast; for example, with all four bars rated but no level chosen, the user sees
        // the level message.
        if (serviceAttitude == 0) {
            ToastUtils.showToast("您没有选择服务态度评分");
            return;
        }
        if (settlementSpeed == 0) {
            ToastUtils.showToast("您没有选择结款速度评分");
            return;
        }
        if (loadingSpeed == 0) {
            ToastUtils.showToast("您没有选择装货速度评分");
            return;
        }
        if (workStandard == 0) {
            ToastUtils.showToast("您没有选择工作范围评分");
            return;
        }
        if (evaluateLevel == -1) {
            ToastUtils.showToast("您没有选择我的评价");
            return;
        }
        if (evaluateType == -1) {
            ToastUtils.showToast("您没有选择评价类型");
            return;
        }
        // An empty text box posts an empty content string, since no check on content comes before
        // this.
        content = complaintEt.getText().toString();
        // Parameters are passed as alternating name/value pairs, and the url here must match the
        // case labels in onSuccess and onError.
        mPresenter.post(HttpUtils.params("ordersId", ordersId, "content", content, "isAnonymous",
                isAnonymous, "evaluateType", evaluateType,
                "evaluateLevel",
                evaluateLevel,
                "serviceAttitude", serviceAttitude, "settlementSpeed", settlementSpeed,
                "loadingSpeed", loadingSpeed,
                "workStandard", workStandard), "logistics/evaluate/addDriverToSupplier");
    }

    @Override
    public void onRatingChange(MyRatingBar myRatingBar, float RatingCount) {
        // Dispatches by bar id to the matching score field and its label.
        switch (myRatingBar.getId()) {
            case R.id.service_bar:
                // The cast drops any fraction, so a rating of 3.5 is stored and shown as 3, and
                // any rating below 1 stores 0, which submitComment treats as unrated.
                serviceAttitude = (int) RatingCount;
                serviceTv.setText(serviceAttitude + "分");
                break;
            case R.id.security_bar:
                settlementSpeed = (int) RatingCount;
                securityTv.setText(settlementSpeed + "分");
                break;
            case R.id.speed_bar:
                loadingSpeed = (int) RatingCount;
                speedTv.setText(loadingSpeed + "分");
                break;
            case R.id.work_rule_bar:
                workStandard = (int) RatingCount;
                workRuleTv.setText(workStandard + "分");
                break;
        }
    }
}
