/*
 * Backs a job-posting form. Text watchers copy each typed field into showBean, and click handlers
 * open pickers and dialogs that write more fields into it. addJobInfo then validates the bean and
 * sends it as one map through AddJobInfoRequest. Images uploaded through upLoadImage accumulate in
 * imageUrl, and entries placed in label are joined into the tag field at send time. Salary bounds
 * can come from the inputStartYear/inputEndYear watchers or from the salary dialog; whichever
 * writes last wins, and only the dialog also builds the range text.
 */
package com.elremex.laowumerchant.vm;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.beanData.MyPostReleaseBean;
import com.elremex.laowumerchant.enmu.PostReleaseDialogType;
import com.elremex.laowumerchant.request.AddJobInfoRequest;
import com.elremex.laowumerchant.request.UpLoadImageRequest;
import com.elremex.laowumerchant.router.ChooseWorkActivityRouter;
import com.elremex.laowumerchant.router.CountryActivityRouter;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class PostReleaseActivityVM extends BaseViewModel {
    /**
     * Single mutable form state shared by every watcher, dialog and addJobInfo; nothing here
     * resets it, so it lives as long as this view model.
     */
    public MyPostReleaseBean showBean = new MyPostReleaseBean();
    /**
     * Filled only by upLoadImage callbacks, one URL per completed upload, in the order results
     * arrive.
     */
    public ObservableArrayList<String> imageUrl = new ObservableArrayList<>();
    /**
     * No method in this class adds to it; addJobInfo reads whatever has been placed in it.
     */
    public ObservableArrayList<String> label = new ObservableArrayList<>();
    /**
     * 0 means no agent fee is needed; any other value makes agentPrice mandatory in addJobInfo,
     * but only the value 1 causes agentPrice to be sent.
     */
    public ObservableInt isAgent = new ObservableInt();
    public ObservableField<String> agentPrice = new ObservableField<>();
    private AddJobInfoRequest addJob;
    private UpLoadImageRequest upLoadImage;
    public MyTextWatcher inputName = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setPostName(s.toString());
        }
    };
    public MyTextWatcher inputYear = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setContractPeriodTime(s.toString());
        }
    };
    public MyTextWatcher inputDay = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setCycle(s.toString());
        }
    };
    public MyTextWatcher inputAgent = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            agentPrice.set(s.toString());
        }
    };
    public MyTextWatcher inputStartYear = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setStartM(s.toString());
        }
    };
    public MyTextWatcher inputEndYear = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setEndM(s.toString());
        }
    };
    public MyTextWatcher inputServiceFee = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setServiceFee(s.toString());
        }
    };
    public MyTextWatcher inputBond = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            showBean.setMargin(s.toString());
        }
    };

    public PostReleaseActivityVM(Context context) {
        super(context);
        isAgent.set(0);
        // Both request objects are built once here and reused by every submit or upload.
        addJob = new AddJobInfoRequest(context);
        upLoadImage = new UpLoadImageRequest(context);

    }

    public void workType(View view) {
        // Passes the current work id to the chooser; workName, which addJobInfo requires, is not
        // set anywhere in this class.
        new ChooseWorkActivityRouter().open(context, showBean.getWorkId());
    }

    public void country(View view) {
        new CountryActivityRouter().open(context);
    }

    public void cutOffTime(View view) {
        Calendar ca = Calendar.getInstance();
        // Single-element arrays let the picker lambda write values back, since Java lambdas only
        // capture effectively final locals; they also seed the dialog with today's date.
        int[] mYear = {ca.get(Calendar.YEAR)};
        int[] mMonth = {ca.get(Calendar.MONTH)};
        int[] mDay = {ca.get(Calendar.DAY_OF_MONTH)};
        DatePickerDialog dialog = new DatePickerDialog(context, (view1, year, month, dayOfMonth) -> {
            mYear[0] = year;
            mMonth[0] = month;
            mDay[0] = dayOfMonth;
            // DatePicker months are zero-based, so month index 2 is written as 3; no zero padding
            // is added, so day 5 of that month gives year-3-5 00:00:00.
            String time = mYear[0] + "-" + (mMonth[0] + 1) + "-" + mDay[0] + " " + "00:00:00";
            showBean.setCutOffTime(time);
        }, mYear[0], mMonth[0], mDay[0]);
        dialog.show();
    }

    public void range(View view) {
        // Reuses the generic release dialog in its salary mode.
        showDialog(PostReleaseDialogType.SALARY);
    }

    public void description(View view) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_post_description, false)
                .show();
        EditText et = (EditText) dialog.findViewById(R.id.et_introduce);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.tv_make_sure);
        // Pre-fills the editor with the saved description, so reopening the dialog edits it rather
        // than starting blank.
        if (!TextUtils.isEmpty(showBean.getDescription())) {
            et.setText(showBean.getDescription());
        }
        cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        sure.setOnClickListener(v -> {
            // Blank text keeps the dialog open and leaves the stored description unchanged.
            if (TextUtils.isEmpty(et.getText().toString())) {
                Toast.makeText(context, "请填写内容", Toast.LENGTH_SHORT).show();
                return;
            }
            showBean.setDescription(et.getText().toString());
            dialog.dismiss();
        });
    }

    /**
     * Builds the shared release dialog and configures it per type. Both buttons are wired before
     * the type-specific layout is applied. SALARY hides the list and shows the two salary inputs,
     * while any other type keeps the list visible with the layout's default title. Confirm
     * validates per type and dismisses only when the checks pass.
     */
    private void showDialog(PostReleaseDialogType dialogType) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_post_release, false)
                .show();
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.tv_make_sure);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RelativeLayout rlSalary = (RelativeLayout) dialog.findViewById(R.id.rl_salary);
        EditText etStartM = (EditText) dialog.findViewById(R.id.et_start_m);
        EditText etEndM = (EditText) dialog.findViewById(R.id.et_end_m);
        // Salary inputs start hidden and are shown again below only for SALARY.
        rlSalary.setVisibility(View.GONE);
        cancel.setOnClickListener(view1 -> dialog.dismiss());
        sure.setOnClickListener(view1 -> {
            switch (dialogType) {
                case SALARY:
                    if (TextUtils.isEmpty(etStartM.getText().toString())) {
                        Toast.makeText(context, "请输入薪资", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(etEndM.getText().toString())) {
                        Toast.makeText(context, "请输入薪资", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Overwrites whatever the inline watchers wrote; entering 10 and 20 produces
                    // the range text 10万-20万.
                    showBean.setStartM(etStartM.getText().toString());
                    showBean.setEndM(etEndM.getText().toString());
                    showBean.setRange(showBean.getStartM() + "万" + "-" + showBean.getEndM() + "万");
                    break;
                case COUNTRY:
                    // COUNTRY only checks that a country name is already in showBean; nothing in
                    // this dialog sets it.
                    if (TextUtils.isEmpty(showBean.getCountryName())) {
                        Toast.makeText(context, "未选择", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
            }
            dialog.dismiss();
        });
        dialog.show();
        switch (dialogType) {
            case SALARY:
                title.setText("薪资范围(年薪)");
                recyclerView.setVisibility(View.GONE);
                rlSalary.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Validates, assembles and submits the job. The agent check runs first. Then nine required
     * bean fields are checked together under one shared message; salary bounds, images and labels
     * are optional. The map nests the session userId, the token and a fixed platType of 4 under
     * token, and also sends userId at the top level.
     */
    public void addJobInfo(View view) {
        if (isAgent.get() != 0) {
            if (TextUtils.isEmpty(agentPrice.get())) {
                Toast.makeText(context, "请填写代理费用", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (TextUtils.isEmpty(showBean.getPostName()) ||
                TextUtils.isEmpty(showBean.getWorkName()) ||
                TextUtils.isEmpty(showBean.getCountryName()) ||
                TextUtils.isEmpty(showBean.getContractPeriodTime()) ||
                TextUtils.isEmpty(showBean.getCycle()) ||
                TextUtils.isEmpty(showBean.getCutOffTime()) ||
                TextUtils.isEmpty(showBean.getDescription()) ||
                TextUtils.isEmpty(showBean.getServiceFee()) ||
                TextUtils.isEmpty(showBean.getMargin())
                ) {
            Toast.makeText(context, "未填写完整", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder imageUrlSB = new StringBuilder();
        if (imageUrl.size() != 0) {
            for (String s : imageUrl) {
                // Every URL gets a trailing separator, so [a, b] becomes a;b; and an empty list
                // becomes the empty string.
                imageUrlSB.append(s + ";");
            }
        }
        StringBuilder labelSB = new StringBuilder();
        if (label.size() != 0) {
            for (String s : label) {
                labelSB.append(s + ",");
            }
            // Drops the last comma, so [a, b] becomes a,b. The size check keeps this from running
            // on an empty builder, where deleteCharAt(-1) would throw.
            labelSB.deleteCharAt(labelSB.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("platType", 4);
        map.put("token", tokenMap);
        map.put("enableAgent", isAgent.get());
        if (isAgent.get() == 1) {
            map.put("agentPrice", agentPrice.get());
        }
        map.put("name", showBean.getPostName());
        map.put("workType", showBean.getWorkId());
        map.put("industryId", showBean.getIndustryId());
        map.put("companyId", showBean.getCompanyId());
        map.put("countryId", showBean.getCountyId());
        map.put("deadline", showBean.getCutOffTime());
        map.put("contactTime", showBean.getContractPeriodTime());
        map.put("dealCycle", showBean.getCycle());
        map.put("tag", labelSB);
        map.put("summary", showBean.getDescription());
        map.put("workEnvironment", imageUrlSB.toString());
        // Sent as the bean holds them, since the salary bounds are not among the checked fields.
        map.put("payStartYear", showBean.getStartM());
        map.put("payEndYear", showBean.getEndM());
        map.put("consulteFee", showBean.getServiceFee());
        map.put("bond", showBean.getMargin());
        map.put("userId", MyApplication.getUserId());
        // Fixed required-materials text sent with every job.
        map.put("serviceRequire", "报名所需材料:身份证反正面，护照，个人全身照，简历，毕业证");
        addJob.addJob(map);
    }

    /**
     * Starts an upload and registers a listener that casts the result data to a String URL and
     * appends it to imageUrl; each call adds one more entry to the eventual workEnvironment value.
     */
    public void upLoadImage(File file) {
        upLoadImage.upLoadImage(file);
        upLoadImage.setOnGetDataListener((code, data) -> {
            String url = (String) data;
            imageUrl.add(url);
        });
    }

}
