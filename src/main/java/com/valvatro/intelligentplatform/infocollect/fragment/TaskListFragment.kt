/*
 * Shows one tab of the task list in a pull-to-refresh list. setTaskType may run before or after
 * the view exists: the type is kept in a field and copied into the ViewModel when
 * onFragmentCreateView creates it. Each emission of taskListLiveData either replaces or appends
 * rows, depending on the ViewModel's isNewData, and ends the refresh and load-more spinners.
 * Editing the search text stores it in the ViewModel and calls refresh.
 */
package com.valvatro.intelligentplatform.infocollect.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.valvatro.intelligentplatform.base.SPBasePresenter
import com.valvatro.intelligentplatform.databinding.FragmentInfoCollectListBinding
import com.valvatro.intelligentplatform.infocollect.adapter.TaskListAdapter
import com.valvatro.intelligentplatform.infocollect.viewmodel.TASK_LIST_TYPE_ALL
import com.valvatro.intelligentplatform.infocollect.viewmodel.TaskListViewModel
import com.valvatro.minisolibrary.fragment.BaseFragment

/**
 * One tab of the task list: tasks of one type, searched by name, refreshed and paged by pulling.
 */
class TaskListFragment : BaseFragment<SPBasePresenter>() {
    lateinit var viewBinding: FragmentInfoCollectListBinding
    private var viewModel: TaskListViewModel? = null
    private var taskType = TASK_LIST_TYPE_ALL
    private lateinit var adapter: TaskListAdapter

    fun setTaskType(type: Int) {
        taskType = type
        // viewModel is null before onFragmentCreateView, in which case only the field is updated
        // and is picked up there.
        viewModel?.taskType = type
    }

    override fun createViewBinding(): ViewBinding {
        viewBinding = FragmentInfoCollectListBinding.inflate(LayoutInflater.from(requireContext()))
        return viewBinding
    }

    override fun onFragmentCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this)[TaskListViewModel::class.java]
        vm.taskType = taskType
        viewModel = vm
        adapter = TaskListAdapter(requireContext())
        viewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rv.adapter = adapter
        viewBinding.srl.setOnRefreshListener { vm.refresh() }
        viewBinding.srl.setOnLoadMoreListener { vm.loadMoreData() }
        vm.taskListLiveData.observe(viewLifecycleOwner) {
            // Both spinners are stopped on every emission, whichever of the two requests produced
            // it.
            viewBinding.srl.finishRefresh()
            viewBinding.srl.finishLoadMore()
            // A page flagged as new data replaces the list, while a null or empty later page adds
            // nothing.
            if (vm.isNewData()) adapter.setNewData(it) else if (!it.isNullOrEmpty()) adapter.addData(it)
            // isEnd is re-read after each page, so load-more is disabled or re-enabled to match
            // the latest result.
            viewBinding.srl.setNoMoreData(vm.isEnd())
        }
        viewBinding.tvSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.ivSearchClean.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                vm.searchTextLiveData.value = s?.toString()
                vm.refresh()
            }
        })
        // Clearing the text fires afterTextChanged, which hides this icon and refreshes with the
        // emptied query.
        viewBinding.ivSearchClean.setOnClickListener { viewBinding.tvSearchText.setText("") }
        vm.refresh()
    }

    fun refresh() {
        viewModel?.refresh()
    }
}
