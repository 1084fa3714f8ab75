/*
 * Builds the welcome section of the My screen inside a nested scroll view. It inflates its layout
 * into itself, looks up six required children and wraps them in a LayoutRootBinding. It also wires
 * click listeners on four of them, each tagged with its own index. If any child is missing,
 * construction throws NullPointerException naming that child's resource id. listener stays null
 * until a caller assigns it.
 */
package co.valmetro.weply.screen.my.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import app.databinding.LayoutRootBinding
import welcome.MyWelcomeListener
import app.my.menu.WelcomeClickListener
import views.ViewFinder
import co.valmetro.weply.R
import co.valmetro.evlera.widget.BeNXTextView

class MyWelcomeView
constructor(
    context: Context,
    attributeSet: AttributeSet?
) : NestedScrollView(context, attributeSet, DEFAULT_FLAGS) {

    // Assigned only once every required child has been found; otherwise the constructor throws
    // before it is set.
    val binding: LayoutRootBinding
    var listener: MyWelcomeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_my_welcome, this)

        // Id of the last looked-up child, reported when one is missing
        var id = R.id.eventLinearLayout
        // The labeled run block returns null at the first missing view through return@found,
        // skipping every later lookup and the listener setup.
        val bound = run found@{
            val eventLinearLayout = ViewFinder.findChildViewById(this, R.id.eventLinearLayout) as LinearLayoutCompat?
                ?: return@found null
            id = R.id.eventNewImageView
            val eventNewImageView = ViewFinder.findChildViewById(this, R.id.eventNewImageView) as AppCompatImageView?
                ?: return@found null
            id = R.id.helpCenterTextView
            val helpCenterTextView = ViewFinder.findChildViewById(this, R.id.helpCenterTextView) as BeNXTextView?
                ?: return@found null
            id = R.id.loginTextView
            val loginTextView = ViewFinder.findChildViewById(this, R.id.loginTextView) as BeNXTextView?
                ?: return@found null
            id = R.id.noticeLinearLayout
            val noticeLinearLayout = ViewFinder.findChildViewById(this, R.id.noticeLinearLayout) as LinearLayoutCompat?
                ?: return@found null
            id = R.id.noticeNewImageView
            val noticeNewImageView = ViewFinder.findChildViewById(this, R.id.noticeNewImageView) as AppCompatImageView?
                ?: return@found null

            val inflated = LayoutRootBinding(
                this,
                eventLinearLayout,
                eventNewImageView,
                helpCenterTextView,
                loginTextView,
                noticeLinearLayout,
                noticeNewImageView
            )

            // The shared WelcomeClickListener tells clicks apart by index: login 0, notice 1,
            // event 2, help center 3. The two "new" image views get no listener.
            loginTextView.setOnClickListener(WelcomeClickListener(this, 0))
            noticeLinearLayout.setOnClickListener(WelcomeClickListener(this, 1))
            eventLinearLayout.setOnClickListener(WelcomeClickListener(this, 2))
            helpCenterTextView.setOnClickListener(WelcomeClickListener(this, 3))

            inflated
        }

        // For example, if helpCenterTextView is absent, id still holds R.id.helpCenterTextView.
        // The message is then "Missing required view with ID: " followed by that id's resource
        // name.
        binding = bound
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    companion object {

        /**
         * Passed as NestedScrollView's third constructor argument, the default style attribute; 0
         * means none is applied.
         */
        const val DEFAULT_FLAGS = 0
    }
}
