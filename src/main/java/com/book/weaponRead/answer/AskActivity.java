/*
 * Lets a user post a question with a title, a category chosen from a spinner and a description. On
 * start it loads the categories, which fill the spinner; choosing an item stores that category's
 * id. Submitting checks the title, then the category, then the description, shows a toast for the
 * first missing one, and otherwise calls issueSave. When the save succeeds it shows a toast and
 * closes.
 */
package com.book.weaponRead.answer;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.book.weaponRead.R;
import com.book.weaponRead.adapter.AskAdapter;
import com.book.weaponRead.base.BaseActivity;
import com.book.weaponRead.bean.CategoryData;
import com.book.weaponRead.presenter.AskPresenter;

import java.util.List;

public class AskActivity extends BaseActivity<AskPresenter> implements AskPresenter.AskView {
    /**
     * The spinner adapter is built from this same list, so a spinner position is also an index
     * into it.
     */
    private List<CategoryData> dataList;
    /**
     * This is set only by the spinner listener, so it stays null until categories load and an item
     * is selected.
     */
    private String categoryId;
    private AskAdapter adapter;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.ask_type)
    Spinner ask_type;
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.btn_ask)
    Button btn_ask;
    @Override
    protected AskPresenter createPresenter() {
        return new AskPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ask;
    }

    @Override
    protected void initData() {
        tv_top_title.setText("我要提问");
        ask_type.setPrompt("请选择问题类型");
        mPresenter.getCategoryList("8");
    }

    private void initSpinner(){
        adapter = new AskAdapter(this,dataList);
        ask_type.setAdapter(adapter);
        ask_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (dataList != null){
                    // The position indexes dataList because the adapter was built from the same
                    // list.
                    categoryId = dataList.get(position).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @OnClick({R.id.iv_back, R.id.btn_ask})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ask:
                // The inputs are trimmed, so input made only of spaces counts as empty.
                String title = et_title.getText().toString().trim();
                String desc = et_desc.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showLong("请输入标题");
                    return;
                }
                // This blocks submission when categories never loaded or no item was selected.
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils.showLong("请选择问题类型");
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showLong("请输入问题描述");
                    return;
                }
                mPresenter.issueSave(categoryId,title,desc);
                break;
        }
    }

    @Override
    public void onCategorySuccess(List<CategoryData> data) {
        // A null reply leaves the spinner without an adapter, so categoryId stays null and
        // submitting stops at the category check.
        if (data != null) {
            dataList = data;
            initSpinner();
            // Preselects the first category so the selection listener can store its id without the
            // user opening the spinner.
            ask_type.setSelection(0);
        }
    }

    @Override
    public void onSaveSuccess(Object content) {
        ToastUtils.showLong("发布成功！");
        finish();
    }
}
