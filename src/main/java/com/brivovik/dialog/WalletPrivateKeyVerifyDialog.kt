package com.brivovik.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivovik.R
import com.brivovik.activity.AddTokenActivityBrivovik
import com.brivovik.adapter.VerifyMnemonicAdapter
import com.brivovik.base.BaseDialog
import com.brivovik.databinding.DialogVerifyMnemonicBinding
import com.brivovik.utils.CommonUtils
import com.my.data.bean.MnemonicVerifyBean
import java.util.Random

/**
 * Checks that the user wrote down the mnemonic: three positions, each offered with two other words
 * of the phrase. All three right opens AddTokenActivityBrivovik with the mnemonic and wallet name,
 * which creates the wallet; a wrong pick shows the result row and starts a new quiz.
 */
class WalletPrivateKeyVerifyDialog(
    context: Context,
    val split: List<String>,
    val payload: String,
    val walletName: String
) : BaseDialog(context, -2) {

    private lateinit var binding: DialogVerifyMnemonicBinding

    // 1-based position in the phrase -> the word at that position.
    private val answers = HashMap<Int, String>()

    override fun setLayoutResId(): Int = R.layout.dialog_verify_mnemonic

    override fun initView(view: View) {
        binding = DialogVerifyMnemonicBinding.bind(view)
        binding.titleBar.setOnLeftClickListener { dismiss() }
        binding.mnemonicList.layoutManager = LinearLayoutManager(context)
        binding.resultLayout.visibility = View.GONE
        newQuiz()
    }

    private fun newQuiz() {
        answers.clear()
        val list = ArrayList<MnemonicVerifyBean>()
        // randomNum gives distinct numbers from 1 to size-1, used here as 0-based indices.
        CommonUtils.randomNum(3, split.size - 1).sorted().forEach {
            val index = it + 1
            answers[index] = split[it]
            val decoys = split.filterIndexed { i, w -> i != it && w != split[it] }.toMutableList()
            val words = ArrayList<String>()
            words.add(split[it])
            for (j in 0 until 2) {
                words.add(decoys.removeAt(Random().nextInt(decoys.size)))
            }
            words.shuffle()
            list.add(MnemonicVerifyBean(index, words))
        }
        val adapter = VerifyMnemonicAdapter(context, list)
        adapter.setOnVerifyCompleteListener(object : VerifyMnemonicAdapter.OnVerifyCompleteListener {
            override fun onChange(result: HashMap<Int, String>) {
                if (answers.all { result[it.key] == it.value }) {
                    binding.resultLayout.visibility = View.GONE
                    dismiss()
                    val intent = Intent(context, AddTokenActivityBrivovik::class.java)
                    intent.putExtra("mnemonic", payload)
                    intent.putExtra("walletName", walletName)
                    context.startActivity(intent)
                } else {
                    binding.resultLayout.visibility = View.VISIBLE
                    binding.resultTxt.text = context.getString(R.string.str_mnemonic_error)
                    newQuiz()
                }
            }
        })
        binding.mnemonicList.adapter = adapter
    }
}
