/*
 * Shows articles as rows with a title, a category name and a relative age worked out from
 * createdTime. Tapping a row stores its position and passes the whole article to the listener. The
 * list is read as given and nothing here changes it.
 */
package com.app.visvpn.digitad.home.ui.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R
import com.app.visvpn.koin.model.ArticleList
import java.util.concurrent.TimeUnit

class ArticleListAdapter(
    private val articles: ArrayList<ArticleList>,
    private val onItemClick: ArticleClickListener
) :
    RecyclerView.Adapter<ArticleListAdapter.ArticleViewHolder>() {

    /**
     * Position of the last tapped row, or 0 before any tap.
     */
    private var selectedPosition = 0

    interface ArticleClickListener {
        fun onArticleSelected(article: ArticleList)
    }

    override fun getItemCount() = articles.size

    /**
     * Treats the timestamp as epoch milliseconds and reports the largest unit that fits, with the
     * count truncated. For example, a diff of 5,400,000 ms gives 5400 s and 90 min, which fails
     * the first two tests, then 1 h, which gives "1 hours ago". A timestamp in the future gives a
     * negative diff, which lands in the seconds branch.
     */
    fun formatTimeAgo(timestamp: Long): String {
        val diff = System.currentTimeMillis() - timestamp

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)

        return when {
            seconds < 60 -> "$seconds seconds ago"
            minutes < 60 -> "$minutes minutes ago"
            hours < 24 -> "$hours hours ago"
            else -> "$days days ago"
        }
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.getTitleView().text = articles[position].title
        // category is force-unwrapped, so each article must have a category or binding throws.
        holder.getCategoryView().text = articles[position].category!!.name


        val time = formatTimeAgo(articles[position].createdTime)

        holder.getTimeView().text = time

        // Set on every bind, so a recycled holder reports the article for its current position.
        holder.itemView.setOnClickListener { handleArticleClick(position, it) }
    }

    private fun handleArticleClick(position: Int, view: View) {
        selectedPosition = position
        onItemClick.onArticleSelected(articles[position])
    }
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ArticleViewHolder {
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.article_item, viewGroup, false)
        return ArticleViewHolder(v)
    }

    /**
     * Finds the title, category and time views once per holder.
     */
    class ArticleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val titleText: TextView = view.findViewById(R.id.articleTitleText)
        private val categoryText: TextView = view.findViewById(R.id.categoryText)
        private val timeText: TextView = view.findViewById(R.id.articleTimeText)

        fun getCategoryView(): TextView {
            return categoryText
        }

        fun getTimeView(): TextView {
            return timeText
        }

        fun getTitleView(): TextView {
            return titleText
        }

    }
}
