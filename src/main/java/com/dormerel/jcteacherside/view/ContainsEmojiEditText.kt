/*
 * Filters every insertion, typed or pasted, through one InputFilter; the two-argument constructor
 * is the one that layout inflation calls.
 */
package com.dormerel.jcteacherside.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An EditText that refuses emoji input: typed or pasted text holding one is dropped. */
class ContainsEmojiEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        // Assigning the array replaces any filters set earlier, such as a maxLength from the
        // layout.
        filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val text = source.subSequence(start, end).toString()
            // Returning an empty result drops the whole inserted chunk and null keeps it
            // unchanged; a chunk is refused if any code point is an other-symbol or lies above
            // U+FFFF.
            if (text.codePoints().anyMatch { Character.getType(it) == Character.OTHER_SYMBOL.toInt() || Character.isSupplementaryCodePoint(it) }) "" else null
        })
    }
}
