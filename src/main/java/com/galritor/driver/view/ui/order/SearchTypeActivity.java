/*
 * Builds the order filter and opens SearchOrderActivity with it. The three preset buttons and the
 * calendar dialog all write the same startTime and endTime fields and echo the range in timeTv.
 * The search button forwards the range and keyword as extras, but only when at least one of them
 * is set.
 */
package com.galritor.driver.view.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.utils.DateUtils;
import com.jalravex.common.utils.ResourcesUtils;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.driver.R;
import com.galritor.driver.view.calendarlist.CalendarList;
import com.galritor.driver.widgets.DateTimeDialog;

@ContentView(R.layout.search_type_activity)
public class SearchTypeActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.all_layout)
    LinearLayout allLayout;
    @BindView(R.id.week_time)
    TextView weekTime;
    @BindView(R.id.one_month_time)
    TextView oneMonthTime;
    @BindView(R.id.three_month_time)
    TextView threeMonthTime;

    @BindView(R.id.choose_time_tv)
    RelativeLayout choose_time_tv;
    @BindView(R.id.time)
    TextView timeTv;
    /**
     * Both stay null until a preset or the calendar picks a range, and then they are passed on as
     * null.
     */
    private String startTime;
    private String endTime;
    int select = 1;
    String type = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBarView(titleBar, "订单筛选");
    }


    /**
     * Highlighting is manual: the tapped preset gets white text on the selected background, and
     * the other two are reset. The calendar choice does not change the preset highlighting.
     */
    @OnClick({R.id.choose_time_tv, R.id.one_month_time, R.id.three_month_time, R.id.week_time, R.id.search_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_month_time:
                /*时间设置*/
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                oneMonthTime.setBackgroundResource(R.drawable.time_text_bg);
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                threeMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);

                weekTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                weekTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                /*获取一个月以前的日期*/
                startTime = DateUtils.getOldDate(-30);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);

                break;
            case R.id.three_month_time:
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                threeMonthTime.setBackgroundResource(R.drawable.time_text_bg);
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                oneMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);

                weekTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                weekTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                /*获取三个月以前的日期*/
                startTime = DateUtils.getOldDate(-90);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);
                break;
            case R.id.week_time:

                weekTime.setTextColor(ResourcesUtils.getColor(R.color.white));
                weekTime.setBackgroundResource(R.drawable.time_text_bg);
                threeMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                threeMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                oneMonthTime.setTextColor(ResourcesUtils.getColor(R.color.c333));
                oneMonthTime.setBackgroundResource(R.drawable.bg_ce8e8e8_radius25_solid);
                /*获取一个星期以前的日期*/
                startTime = DateUtils.getOldDate(-7);
                endTime = DateUtils.getTime();
                timeTv.setText(startTime + "-" + endTime);

                break;
            case R.id.choose_time_tv:
                // The picker's callback overwrites whatever range an earlier preset set.
                DateTimeDialog.show(SearchTypeActivity.this, new CalendarList.OnDateSelected() {
                    @Override
                    public void selected(String startDay, String endDay) {
                        startTime = startDay;
                        endTime = endDay;
                        timeTv.setText(startTime + "-" + endTime);
                    }
                }, false);
                break;
            case R.id.search_btn:
                // The toast only appears when both times and the trimmed-free keyword text are all
                // empty. For example, a keyword alone with no range passes, and both times are
                // sent as null.
                if (StringUtils.isEmpty(startTime) & StringUtils.isEmpty(endTime) & StringUtils.isEmpty(searchEt.getText().toString())) {
                    showToast("请输入筛选条件");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                // The keyword is sent as typed, including an empty string when only a range was
                // chosen.
                bundle.putString("content", searchEt.getText().toString());
                startNewActivity(SearchOrderActivity.class, bundle);

                break;
        }
    }

}
