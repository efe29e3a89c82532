/*
 * Shows a bottom dialog listing languages from a JSON asset, grouped by first character, with each
 * group's letter drawn above it. onViewCreated shows the current pair, attaches the adapter and
 * starts loading, which parses off the main thread and fills the adapter on it. Tapping a language
 * writes it into translateConfig's from or to side, closes the dialog and runs action. The swap
 * button changes the same shared config but keeps the dialog open. translateConfig is changed in
 * place, so the caller's own reference sees each change.
 */
package com.example.module_yd_translate.ui.dialog

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.databinding.DialogLanguagePickTrBinding
import com.example.module_yd_translate.ui.adapter.LangAdapter
import com.zaltabex.libbasecoreui.recycler.show
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isEditFrom picks which side a clicked language replaces, tranType picks which asset list is
 * loaded, and action runs after translateConfig changes. The defaults serve only an instance that
 * the system recreates, which closes at once.
 */
class LanguagePickDialog(
    val translateConfig: TranslateConfig = TranslateConfig(SupportLang(), SupportLang()),
    val isEditFrom: Boolean = true,
    val tranType: Int = 0,
    val action: () -> Unit = {}
) : DialogFragment() {

    // Set in onCreateView and used by the setup steps, the click handler and the loader's
    // main-thread block.
    internal lateinit var binding: DialogLanguagePickTrBinding
    // The decoration reads this adapter's list directly, so its headers follow whatever getLangs
    // last loaded. The list is empty until then.
    internal val adapterLangs by lazy { LangAdapter(ArrayList()) }

    // Used only by onDrawOver to draw the group letters.
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            color = Color.parseColor("#000000")
            textSize = SizeUtils.dp2px(14f).toFloat()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The dialog takes 70% of the display height and the full width.
        layoutParams.height = (window.windowManager.defaultDisplay.height * 0.7f).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLanguagePickTrBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog restored by the system lost its caller with the old screen.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // The adapter is attached before loading starts, so the loaded list only has to be swapped
        // into it.
        setTansConfig()
        initAdapter()
        getLangs(tranType)
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.ivExchange.setOnClickListener {
            // After the swap the labels are redrawn and action runs while the dialog stays open.
            translateConfig.exchange()
            setTansConfig()
            action()
        }
    }

    private fun setTansConfig() {
        binding.tvLangFrom.text = translateConfig.from.cn
        binding.tvLangTo.text = translateConfig.to.cn
    }

    private fun initAdapter() {
        // A tap replaces only the side that isEditFrom selects. action runs after dismiss, so the
        // caller reads the new value.
        adapterLangs.itemClick = { data, position ->
            if (isEditFrom) {
                translateConfig.from = data
            } else {
                translateConfig.to = data
            }
            setTansConfig()
            dismiss()
            action()
        }
        binding.rvLang.adapter = adapterLangs
        binding.rvLang.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLang.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            // Reserves 42 dp above the first item of each group, which is position 0 or any item
            // whose firstChar differs from the one before. For letters A, A, B, gaps go above
            // positions 0 and 2.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)

                val list = adapterLangs.list
                val lang = list[position]
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(42f)
                } else {
                    // Any exception while comparing leaves this item with no extra top offset.
                    try {
                        if (list[position - 1].firstChar != lang.firstChar) {
                            outRect.top = SizeUtils.dp2px(42f)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Draws the letter into the reserved gap above each group's first visible item, 20 dp
            // from the child's left edge.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val count = parent.childCount
                val list = adapterLangs.list
                val bounds = Rect()
                for (i in 0 until count) {
                    // A failure on one child skips only that child's letter, and the loop goes on.
                    try {
                        val child = parent.getChildAt(i)
                        val position = parent.getChildAdapterPosition(child)
                        val lang = list[position]
                        if (position == 0) {
                            c.drawText(
                                lang.firstChar,
                                child.left.toFloat() + SizeUtils.dp2px(20f),
                                (child.top - bounds.height()).toFloat(),
                                paint
                            )
                        } else {
                            val prevLang = list[position - 1]
                            val text = lang.firstChar
                            // Measures the letter so its baseline sits one text height above the
                            // child's top edge.
                            paint.getTextBounds(text, 0, text.length, bounds)
                            if (prevLang.firstChar != lang.firstChar) {
                                c.drawText(
                                    lang.firstChar,
                                    child.left.toFloat() + SizeUtils.dp2px(20f),
                                    (child.top - bounds.height()).toFloat(),
                                    paint
                                )
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    private fun getLangs(tranType: Int) {
        // The progress bar stays visible until the parsed list reaches the adapter.
        binding.pbWait.show()
        // Reading the asset and parsing it run on the IO dispatcher. The coroutine is tied to the
        // fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            val langs = GsonUtils.fromJson<List<SupportLang>>(
                getLangJson(tranType),
                GsonUtils.getListType(SupportLang::class.java)
            )
            // The adapter list is changed only on the main thread, where the decoration also reads
            // it.
            withContext(Dispatchers.Main) {
                binding.pbWait.visibility = View.GONE
                // Clearing before adding replaces the whole list instead of appending to it.
                adapterLangs.list.clear()
                adapterLangs.list.addAll(langs)
                adapterLangs.notifyDataSetChanged()
            }
        }
    }

    // Returns the asset's full text for the list type chosen by tranType.
    internal fun getLangJson(tranType: Int): String {
        // 1: speech, 2: picture, anything else: text
        val fileName: String = when (tranType) {
            1 -> {
                "langs_speech.json"
            }
            2 -> {
                "langs_pic.json"
            }
            else -> {
                "lans.json"
            }
        }
        // Lines are joined with no separator. Line breaks between JSON tokens are only whitespace,
        // so the parsed result is the same.
        val sb = StringBuilder()
        try {
            val `is` = requireContext().assets.open(fileName)
            val br = BufferedReader(InputStreamReader(`is`))
            var line: String? = br.readLine()
            while (line != null) {
                sb.append(line)
                line = br.readLine()
            }
            `is`.close()
        } catch (e: Throwable) {
            // On a read failure, whatever was read so far is returned, possibly an empty string.
            e.printStackTrace()
        }
        return sb.toString()
    }

}
