/*
 * Lists selectable entries of one kind, chosen by the DataTitle argument, and hands the tapped
 * entry back to the host activity as its result. initViews builds the request from that kind,
 * creates the presenter and list, then loads. Each edit to the search text reloads, with the text
 * as the request id. The presenter answers through showApplyData, which picks the matching list
 * from the response and passes it to showProjects for the empty or content state; failures go to
 * onError with a retry.
 */
package com.zendero.user.ui.scheduled;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.adapter.rv.MultiItemTypeAdapter;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.R;
import com.zendero.user.adapter.ADA_ApplyProject;
import com.zendero.user.bean.ApplyDataEntity;
import com.zendero.user.bean.CommonRequestBean;
import com.zendero.user.callback2.RequestBeanCallbackD;
import com.zendero.user.presenter.impl.ApplyDataPresenter;
import com.zendero.user.util.KeyboardManager;
import com.zendero.user.view.ApplyDataCallback;

import java.io.Serializable;
import java.util.List;

public class FRA_ApplyProject extends BaseFragment implements ApplyDataCallback
{

	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	ADA_ApplyProject applyProjectAdapter;
	private RequestBeanCallbackD projectPresenter;
	/**
	 * One request object is reused across loads, so the kind and the last search text persist
	 * between calls.
	 */
	private CommonRequestBean requestBean = new CommonRequestBean();
	private String projectType;
	/**
	 * Entries from the latest answer that matched a kind; item clicks index into it.
	 */
	private List<ApplyDataEntity.ProjectName.ReflistBean> projects;

	@Override
	public void onError(ApiError error)
	{

		toggleShowError(true, error.getMessage(), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Retry resends the same request, including any search text typed so far.
				FRA_ApplyProject.this.loadData();
			}
		});
	}

	@Override
	protected void onFirstVisible()
	{

	}

	@Override
	protected void onVisible()
	{

	}

	@Override
	protected void onInvisible()
	{

	}

	@Override
	protected View getStateTargetView()
	{
		return recyclerView;
	}

	@Override
	protected int getContentLayoutId()
	{
		return R.layout.fra_apply_project;
	}

	/**
	 * 作用：初始化
	 */
	@Override
	protected void initViews()
	{
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			// Without arguments projectType stays null, and the later switches on it would then
			// throw a NullPointerException.
			projectType = bundle.getString("DataTitle");
		}
		//加载数据
		requestBean.setStatus(projectType);
		requestBean.setShowLoading(true);
		projectPresenter = new ApplyDataPresenter(context, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		applyProjectAdapter = new ADA_ApplyProject(context);
		recyclerView.setAdapter(applyProjectAdapter);
		applyProjectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
			{
				Intent intent = new Intent();
				// The result carries the entry at the tapped position as DataBean; if nothing was
				// loaded, the intent goes back with no extra. The context must be the host
				// Activity for these casts.
				if (projects != null)
					intent.putExtra("DataBean", (Serializable) projects.get(position));
				((Activity) context).setResult(Activity.RESULT_OK, intent);
				((Activity) context).finish();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position)
			{
				return false;
			}
		});
		loadData();
		etSearch.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{

				// Fires on every keystroke and sends one request each, without the loading
				// indicator used for the first load.
				requestBean.setId(s.toString());
				requestBean.setShowLoading(false);
				loadData();
			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
	}

	private void loadData()
	{
		projectPresenter.onRequestBean(requestBean);
	}

	@Override
	protected void onPayloadReceived(ActivityPayload payload)
	{

	}

	@Override
	protected boolean registersEventBus()
	{
		return false;
	}

	@OnClick({R.id.layout_search})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.layout_search:
				//搜索
				etSearch.requestFocus();
				KeyboardManager.getInstance(context).toggleKeyboard();
				break;
			default:
				break;
		}
	}

	@Override
	public void showApplyData(ApplyDataEntity dataEntity)
	{
		if (dataEntity != null)
		{
			ApplyDataEntity.ProjectName projectName = null;
			switch (projectType)
			{
				case "项目":
					projectName = dataEntity.getProject();
					break;
				case "费用项目":
					projectName = dataEntity.getProjectInCome();
					break;
				case "费用承担部门":
					projectName = dataEntity.getProjectDepartment();
					break;
				case "业务用途编码":
					projectName = dataEntity.getBusinessUse();
					break;
				default:
					break;
			}
			// When no case matches or the answer lacks that list, projects keeps whatever the
			// previous load stored, and that is what gets shown.
			if (projectName != null)
			{
				projects = projectName.getReflist();
			}
			showProjects(projects);
		}
	}

	public void showProjects(List<ApplyDataEntity.ProjectName.ReflistBean> list)
	{
		//空视图的显示
		int resID = R.drawable.ic_empty_project;
		// The icon depends on the kind: two labels have their own drawable, and every other value
		// keeps ic_empty_project. The message appends the kind to a fixed string. This switch also
		// needs projectType to be non-null.
		if (ListUtils.isEmpty(list))
		{
			switch (projectType)
			{
				case "费用项目":
					resID = R.drawable.ic_empty_project_in_come;
					break;
				case "费用承担部门":
					resID = R.drawable.ic_empty_project_department;
					break;
				case "项目":
					break;
			}
			showEmpty(resID, context.getString(R.string.apply_project_empty) + projectType);
		} else
		{
			showContent();
			// A non-empty list replaces the adapter's data and shows the content state.
			applyProjectAdapter.setData(list);
		}
	}
}
