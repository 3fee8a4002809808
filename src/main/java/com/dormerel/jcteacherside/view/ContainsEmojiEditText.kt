package com.dormerel.jcteacherside.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that refuses emoji input. */
class ContainsEmojiEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            if (source.subSequence(start, end).codePoints().anyMatch { isEmoji(it) }) "" else null
        })
    }

    private fun isEmoji(codePoint: Int): Boolean {
        return Character.getType(codePoint) == Character.SURROGATE.toInt() || Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt() && codePoint >= 0x2100
    }
}
