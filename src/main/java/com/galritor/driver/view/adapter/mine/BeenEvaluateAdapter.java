/*
 * Binds a finished evaluation row with the order id, the party rated, material, weight, unit cost,
 * four category scores and the comment text. Labels and units are built into the display strings,
 * and no click handling is wired.
 */
package com.galritor.driver.view.adapter.mine;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalravex.common.utils.StringUtils;
import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.driver.R;
import com.galritor.driver.view.entity.mine.BeenEvaluateEntity;

@ContentView(R.layout.comment_valued_item)
public class BeenEvaluateAdapter extends FastBaseAdapter<BeenEvaluateEntity> {


    @Override
    protected void convert(BaseViewHolder holder, BeenEvaluateEntity entity) {
        // Three fields pick their text by value. An empty comment shows a prompt saying none was
        // written. Evaluation type 0 shows normal review and any other value shows complaint.
        // Anonymity flag 0 shows the evaluator's name and any other value shows the anonymous
        // label.
        holder.setText(R.id.order_no_tv, "运单号：" + entity.getId())
                .setText(R.id.company_name_tv, entity.getAppraisee())
                .setText(R.id.type_tv, entity.getMaterialTypeName())
                .setText(R.id.num_tv, entity.getCargoWeight() + "吨")
                .setText(R.id.car_num_tv, entity.getTransportationCost() + "元/吨")
                .setText(R.id.time_tv, entity.getTime())
                .setText(R.id.service_score_tv, "服务态度：" + entity.getServiceAttitude() + "分")
                .setText(R.id.safe_score_tv, "装货安全：" + entity.getLoadingSpeed() + "分")
                .setText(R.id.speed_score_tv, "结款速度：" + entity.getSettlementSpeed() + "分")
                .setText(R.id.standard_score_tv, "工作规范：" + entity.getWorkStandard() + "分")
                .setText(R.id.comment_msg, StringUtils.isEmpty(entity.getContent()) ? "您未填写评价内容哦~" : entity.getContent())
                .setText(R.id.comment_type, entity.getEvaluateType() == 0 ? "正常评价" : "投诉")
                .setText(R.id.time_tv, entity.getTime())
                .setText(R.id.comment_name, entity.getIsAnonymous() == 0 ? entity.getEvaluator() : "匿名评价");
    }
}
