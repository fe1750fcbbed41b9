package com.app.visvpn.digitad.home.ui.account

import android.content.Intent
import android.os.Bundle
import app.binding.RecyclerListBinding
import com.app.visvpn.digitad.base.BaseActivity
import com.app.visvpn.digitad.home.ui.account.adapter.ArticleListAdapter
import com.app.visvpn.digitad.utils.WindowUtils
import com.app.visvpn.koin.model.ArticleList
import com.zoho.livechat.android.modules.knowledgebase.ui.viewmodels.ArticleViewModel
import com.zoho.livechat.android.ui.activities.ArticlesActivity
import res.R

/**
 * The help articles (an Activity, started from HelpActivity): the chat SDK's knowledge base as a
 * list; tapping one opens it in the SDK's article screen.
 */
class ArticleFragment : BaseActivity(), ArticleListAdapter.ArticleClickListener {

    private lateinit var binding: RecyclerListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.applyActivityBarColors(window, this)
        WindowUtils.makeStatusBarTransparent(window)

        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.titleText.text = getString(R.string.articles_title)
        binding.toolbar.leftImage.setOnClickListener { finish() }

        val articles = synchronized(ArticleViewModel.articles) {
            ArticleViewModel.articles.values.map { ArticleList(it.id, it.category, it.title ?: "", "", it.createdTime) }
        }
        binding.recyclerView.adapter = ArticleListAdapter(ArrayList(articles), this)
    }

    override fun onArticleSelected(article: ArticleList) {
        startActivity(Intent(this, ArticlesActivity::class.java).putExtra("article_id", article.id))
    }
}
