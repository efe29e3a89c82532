package com.zaltabex.module_home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.module_home.databinding.FragmentHomePageBinding

/**
 * The home page: its test entries and ad containers, headed by the name it is handed.
 */
@Route(path = "/home/route/HOME_PAGE")
class HomePageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomePageBinding.inflate(inflater, container, false)
        binding.root.addView(TextView(requireContext()).apply { text = arguments?.getString("name") }, 0)
        return binding.root
    }
}
