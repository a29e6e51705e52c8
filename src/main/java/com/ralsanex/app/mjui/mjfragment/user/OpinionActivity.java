/*
 * Sends user feedback through the UpdateAppPresenter: submit checks the text and passes a content
 * map to onFeedBackPresenter, and the answer arrives in onSuccessFeedBack, or in showErrorTip on
 * failure. Both callbacks put the message in the answer view and in a toast, so the latest reply
 * stays on screen after the toast fades.
 */
package com.ralsanex.app.mjui.mjfragment.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsanex.app.R;
import com.ralsanex.app.mjmvp.contract.UpdateAppContract;
import com.ralsanex.app.mjmvp.model.UpdateAppModel;
import com.ralsanex.app.mjmvp.presenter.UpdateAppPresenter;
import com.ralsanex.app.mjui.bean.BaseResult;
import com.ralsanex.app.mjui.bean.UpdateAppBean;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.ToastUitl;

import java.util.HashMap;

/**
 * 意见&反馈: sends the typed text through the feedback request and shows the server's answer.
 */
public class OpinionActivity extends BaseActivity<UpdateAppPresenter, UpdateAppModel> implements UpdateAppContract.View {

    private ImageView ivBackFinish;
    private TextView tvHeadTitle;
    private EditText etOpinion;
    private Button btnOpinionSubmit;
    private TextView tvOpinionAnswer;

    @Override
    public int getLayoutId() {
        return R.layout.mj_activity_opinion;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model to the presenter before any submit can reach mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ivBackFinish = findViewById(R.id.iv_back_finish);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        etOpinion = findViewById(R.id.et_opinion);
        btnOpinionSubmit = findViewById(R.id.btn_opinion_submit);
        tvOpinionAnswer = findViewById(R.id.tv_opinion_answer);

        tvHeadTitle.setVisibility(View.VISIBLE);
        tvHeadTitle.setText("意见&反馈");
        ivBackFinish.setVisibility(View.VISIBLE);
        ivBackFinish.setOnClickListener(v -> finish());
        btnOpinionSubmit.setOnClickListener(v -> submit());
    }

    /**
     * 提交反馈内容, the token is added by the model.
     */
    private void submit() {
        // Trimmed, so a text of only spaces counts as empty and nothing is sent.
        String content = etOpinion.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUitl.show("请输入反馈内容", 2000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        mPresenter.onFeedBackPresenter(params);
    }

    @Override
    public void onSuccessFeedBack(BaseResult baseResult) {
        // The message is shown whatever the code, so a refusal from the server appears the same
        // way as a success.
        tvOpinionAnswer.setText(baseResult.getMsg());
        ToastUitl.show(baseResult.getMsg(), 2000);
        // Only an accepted feedback clears the field, so a refused one can be sent again.
        if (baseResult.getCode() == 0) {
            etOpinion.setText("");
        }
    }

    @Override
    public void onSuccessUpdateApp(UpdateAppBean updateAppBean) {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.show(msg, 2000);
        // The error text replaces any earlier answer in the view, keeping it in step with the
        // latest attempt.
        tvOpinionAnswer.setText(msg);
    }
}
