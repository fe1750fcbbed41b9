// Stand-in for the chat SDK's ArticleFragment: shows one knowledge-base article with like and dislike buttons;
// feedback plays the selection and thanks animations of the com/zoho files.
package com.zoho.livechat.android.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zoho.livechat.android.modules.knowledgebase.domain.entities.SalesIQResource
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import com.zoho.livechat.android.ui.activities.SalesIQActivity
import java.text.NumberFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ArticleFragment : BaseFragment() {
    lateinit var articleViewModel: ArticleViewModel
    var syncFlowJob: Job? = null
    val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()
    val salesIQActivity: SalesIQActivity? get() = activity as? SalesIQActivity
    val article: SalesIQResource.Data? get() = articleViewModel.currentArticle
    lateinit var titleTextView: TextView
    lateinit var contentTextView: TextView
    lateinit var likeTextView: TextView
    lateinit var dislikeTextView: TextView
    var likeLayout: LinearLayout? = null
    var dislikeLayout: LinearLayout? = null
    lateinit var thanksFeedbackView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        titleTextView = TextView(context)
        contentTextView = TextView(context)
        likeTextView = TextView(context)
        dislikeTextView = TextView(context)
        likeLayout = feedbackLayout("Like", likeTextView, false)
        dislikeLayout = feedbackLayout("Dislike", dislikeTextView, true)
        thanksFeedbackView = TextView(context).apply { text = "Thanks for your feedback"; visibility = View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(titleTextView, contentTextView, likeLayout, dislikeLayout, thanksFeedbackView).forEach { addView(it) }
        }
    }

    /** A button of a normal icon, the selected icon over it (hidden) and the count. */
    private fun feedbackLayout(label: String, count: TextView, dislike: Boolean): LinearLayout {
        val normal = ImageView(requireContext()).apply { setBackgroundColor(Color.GRAY); contentDescription = label }
        val selected = ImageView(requireContext()).apply { setBackgroundColor(Color.BLUE); contentDescription = label; visibility = View.GONE }
        return LinearLayout(requireContext()).apply {
            addView(normal, 48, 48)
            addView(selected, 48, 48)
            addView(count)
            setOnClickListener { onFeedback(dislike, normal, selected) }
        }
    }

    private fun onFeedback(dislike: Boolean, normalView: ImageView, selectionView: ImageView) {
        val count = articleViewModel.sendFeedback(dislike)
        selectionView.visibility = View.VISIBLE
        selectionView.translationY = -selectionView.height / 2f
        val tap = ObjectAnimator.ofFloat(normalView, "alpha", 0f).setDuration(200L)
        tap.addListener(SelectionAnimationEndListener(normalView, selectionView))
        tap.addListener(FeedbackAnimationListener(dislike, this, count))
        tap.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        articleViewModel = ViewModelProvider(this)[ArticleViewModel::class.java]
        syncFlowJob = viewLifecycleOwner.lifecycleScope.launch { articleViewModel.syncStateFlow.collect(SyncStateCollector(this@ArticleFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { collectArticles() }
        articleViewModel.sync(arguments?.getString("article_id").orEmpty())
    }

    fun onArticleCollected(article: SalesIQResource.Data?) {
        titleTextView.text = article?.title
        contentTextView.text = article?.content
        likeTextView.text = numberFormat.format(article?.likes ?: 0)
        dislikeTextView.text = numberFormat.format(article?.dislikes ?: 0)
    }

    fun handleActionBarContent() {
        activity?.title = article?.title
    }

    override fun onNetworkChange(isNetworkAvailable: Boolean) {}
}
