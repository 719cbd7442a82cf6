/*
 * Draws an integer as a row of digit images. The constructor decodes one bitmap per digit from
 * mipmap resources, stored at the index equal to that digit. setNumber stores the value and
 * requests both a redraw and a new layout. onMeasure then sizes the view to the summed digit
 * widths and the tallest digit, and onDraw places each digit at the running width of the digits
 * before it.
 */
package com.pelmevex.app73284.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app73284.R

class LikeNumber : AppCompatImageView {

    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var number : Int = 0
    lateinit var digitResIds: Array<Int>
    /**
     * Indexed by digit value, so a character's digit looks up its own bitmap; filled once in the
     * constructor.
     */
    var digitBitmaps: Array<Bitmap?> = arrayOfNulls(10)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        digitResIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9)
        digitResIds.forEachIndexed{index,id->
            digitBitmaps[index] = BitmapFactory.decodeResource(context.resources, id)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: for 205, the digit 5 at index 2 is drawn at x = width of bitmap 2 plus width of
        // bitmap 0, with all digits top-aligned at y 0.
        number.toString().forEachIndexed { index, it ->
            // x offset: total width of the digits drawn before this one
            val width = (1..index).sumOf {
                digitBitmaps[number.toString()[it - 1].toString().toInt()]!!.width
            }
            digitBitmaps[it.toString().toInt()]?.let {
                canvas.drawBitmap(it, width.toFloat(), 0f, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var totalWidth = 0
        var maxHeight = 0
        number.toString().forEach {
            val bitmap = digitBitmaps[it.toString().toInt()]
            bitmap?.let {
                totalWidth += it.width
                maxHeight = it.height.coerceAtLeast(maxHeight)
            }
        }
        // Replaces the size from super and ignores the measure specs; the default number 0
        // measures as the single 0 bitmap.
        setMeasuredDimension(totalWidth,maxHeight)
    }

    fun setNumber(number: Int){
        this.number = number
        invalidate()
        requestLayout()
    }
}
