/*
 * Lets the user send a feedback message together with a contact detail. onCreate styles the system
 * bars, keeps the two text fields and routes the back and submit buttons to onClick. Submitting
 * builds a request from the trimmed field texts and the stored user token, and sends it
 * asynchronously. The callback shows the backend's message either way. It clears both fields only
 * when the reply reports success, so after a failed send the user's text stays for another try.
 */
package com.braletro.rubikscube.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.braletro.rubikscube.R;
import com.braletro.rubikscube.base.system.StatusBarUtil;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedback;
import com.zsxf.framework.request.RequestFeedback;

import okhttp3.Call;

/**
 * 意见反馈: sends what the user writes to the backend and shows its answer.
 */
public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read on submit and emptied after a successful reply, together with the contact field.
     */
    private EditText feedbackContent;
    private EditText feedbackContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_FFFFFF);
        // Makes room above the top bar's content for the status bar.
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        feedbackContent = findViewById(R.id.feedback_content);
        feedbackContact = findViewById(R.id.feedback_contact);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.feedback_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes the screen, running any shared-element exit transition first.
                supportFinishAfterTransition();
                break;
            case R.id.feedback_submit:
                sendFeedback();
                break;
        }
    }

    private void sendFeedback() {
        ReqFeedback reqFeedback = new ReqFeedback();
        reqFeedback.setAppId("rubikscube");
        reqFeedback.setToken(ResponseUtils.getUserToken());
        // Trimmed, so a field holding only blanks is sent as an empty string.
        reqFeedback.setContent(feedbackContent.getText().toString().trim());
        reqFeedback.setContact(feedbackContact.getText().toString().trim());
        RequestFeedback.send(reqFeedback, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast, and both fields keep their text.
                Toast.makeText(FeedBackActivity.this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The raw body is unwrapped by the framework helper first; the message and the
                // success check both read the unwrapped text.
                String resp = ResponseBaseUtils.getRealResponse(response);
                RespCommon respCommon = new Gson().fromJson(resp, RespCommon.class);
                // Shown whether the reply succeeded or not.
                Toast.makeText(FeedBackActivity.this, respCommon.getMsg(), Toast.LENGTH_SHORT).show();
                if (ResponseUtils.isSuccess(resp)) {
                    feedbackContent.setText("");
                    feedbackContact.setText("");
                }
            }
        });
    }
}
