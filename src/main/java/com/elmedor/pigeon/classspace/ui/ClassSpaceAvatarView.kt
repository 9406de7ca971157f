/*
 * Circular avatar view that first shows a letter placeholder and switches to a remote image only
 * once that image loads. The constructor inflates two stacked children, a text placeholder and an
 * image view, and wraps them in the binding that later calls use. Each render resets both children
 * and sets the letter. If an avatar id is present, it then starts a request whose success callback
 * swaps which child is visible.
 */
package com.elmedor.pigeon.classspace.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.elmedor.pigeon.classspace.model.FeedUserItem
import com.elmedor.pigeon.infra.model.user.User

import pigeon.classspace.R
import pigeon.classspace.databinding.ClassSpaceAvatarBinding
import pigeon.image.imageUrl

import java.util.Locale

import coil.target.ImageViewTarget

import x.b
import x.u.g
import x.x.a
import x.z.d

class ClassSpaceAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ClassSpaceAvatarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.pigeon_class_space_avatar_view, this)
        // Each child view is required, and a missing one fails at once with its resource name in
        // the message.
        val fakeAvatarView = findViewById<TextView>(R.id.fakeAvatarView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.fakeAvatarView)
            )
        val realAvatarView = findViewById<ImageView>(R.id.realAvatarView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.realAvatarView)
            )
        binding = ClassSpaceAvatarBinding(this, fakeAvatarView, realAvatarView)

        // The initial's text size is half of the view height, applied once laid out
        binding.fakeAvatarView.let { fakeAvatarView ->
            if (!isLayoutRequested && isLaidOut) {
                fakeAvatarView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.5f)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself on its first call, so later size changes do
                        // not resize the letter again.
                        view.removeOnLayoutChangeListener(this)
                        binding.fakeAvatarView.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            view.height * 0.5f
                        )
                    }
                })
            }
        }
    }

    /**
     * A null user renders with no nickname and no avatar, which leaves the "O" placeholder.
     */
    fun bindUser(user: User?) = renderAvatar(user?.nickname, user?.avatar)

    fun renderAvatar(nickname: String?, avatarId: String?) {
        with(binding) {

            // The reset runs on every call, so a reused view does not keep showing the previous
            // user's image while a new one loads.
            with(realAvatarView) {
                d.dispose(this)
                visibility = View.GONE
            }

            with(fakeAvatarView) {
                visibility = View.VISIBLE
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ColorStateList.valueOf(Color.parseColor("#DAF0ED")))
                }

                // This takes the first letter found anywhere in the nickname and uppercases it
                // with the root locale, so the result does not depend on the device language. For
                // example, "3mia" gives "M", and a null, empty or letter-free nickname gives "O".
                text = nickname?.firstOrNull { it.isLetter() }
                    ?.uppercase(Locale.ROOT) ?: "O"
            }

            // A null or blank id stops here, with only the placeholder visible.
            if (avatarId.isNullOrBlank()) return

            with(realAvatarView) {
                val avatarUrl = avatarId.imageUrl()

                val loader = b.a(context)
                val request = g.a(context)
                request.c_3 = avatarUrl
                request.f(this)
                request.d(200, 200)
                request.g(a())
                // Shows the real avatar only once the image has loaded
                request.d = object : ImageViewTarget(realAvatarView) {
                    // Only success changes visibility, so if the load never succeeds the image
                    // view stays hidden and the placeholder remains.
                    override fun onSuccess(result: Drawable) {
                        realAvatarView.visibility = View.VISIBLE
                        fakeAvatarView.visibility = View.GONE
                        i(result)
                    }
                }
                request.M = null
                request.N = null
                request.O = null
                loader.b(request.b())
            }

        }
    }

    fun bindFeedUser(user: FeedUserItem?) = renderAvatar(user?.nickname, user?.avatar)
}
