/*
 * Home page card that shows at most three to-do collection tasks and works the same way as the
 * notice card. onRefresh loads through HomeToDoTaskVM only when the storeDataCollection module
 * flag equals 1. The LiveData observer cuts the list down to three items, shows or hides "more",
 * fills TaskListAdapter and hides the card when no task remains. Tapping "more" opens
 * InfoCollectListActivity.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeToDoTasksBinding
import com.valvatro.intelligentplatform.infocollect.activity.InfoCollectListActivity
import com.valvatro.intelligentplatform.infocollect.adapter.TaskListAdapter
import com.valvatro.intelligentplatform.infocollect.bean.TaskItem
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeToDoTaskVM
import com.valvatro.minisolibrary.utils.ListUtils

class HomeToDoTaskItem(context: Fragment) : HomeItemBase(context) {

    val viewBinding = ItemHomeToDoTasksBinding.inflate(LayoutInflater.from(context.context))

    val viewModel = ViewModelProvider(context).get(HomeToDoTaskVM::class.java)

    var adapter:TaskListAdapter? = null

    init {
        viewModel.taskListLiveData.observe(context){

            val taskList = ArrayList<TaskItem>()
            // A null or empty list goes to the else branch, as does a list of one to three items.
            // There "more" is hidden and any items present are shown. Four or more items keep only
            // indices 0 to 2.
            if (!ListUtils.isEmptyList(it) && it!!.size>3){

                viewBinding.flMore.visibility = View.VISIBLE
                it.forEach { item ->
                    if (it.indexOf(item)<3){
                        taskList.add(item)
                    }
                }
            }else{
                viewBinding.flMore.visibility = View.GONE
                if (!ListUtils.isEmptyList(it)){
                    taskList.addAll(it!!)
                }
            }

            // The ?. call skips this step if data arrives before the adapter below is created.
            adapter?.setNewData(taskList)

            // An empty result hides the entire card, title included.
            if (ListUtils.isEmptyList(taskList)){
                viewBinding.root.visibility = View.GONE
            }else{
                viewBinding.root.visibility = View.VISIBLE
            }

        }

        adapter = TaskListAdapter(context.requireContext())
        viewBinding.listView.adapter = adapter
        viewBinding.listView.layoutManager = LinearLayoutManager(context.context)

        viewBinding.flMore.setOnClickListener {
            InfoCollectListActivity.open(it.context,1)
        }

        // The card stays hidden until the first non-empty task list arrives.
        viewBinding.root.visibility = View.GONE
    }

    override fun onRefresh() {
        if (ConfigComponent.getInstance().getUserModular().storeDataCollection == 1) {
            viewModel.getData()
        }
    }
}
