package com.valvatro.intelligentplatform.storeloss.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per fragment of the list, in order. Every page made is resumed with the activity and told by
 * setUserVisibleHint whether it is shown, as the list fragments expect: they skip their first onResume and reload
 * on each later one, so a page not shown is fresh when it is tapped.
 */
class BaseFragmentPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * FragmentPagerAdapter asks for a page only when no fragment for that position is attached.
     * After a restore, the restored fragment is shown instead of the list's instance.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
