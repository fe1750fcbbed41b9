// Stand-in for the chat SDK's ArticlesActivity: the knowledge-base screen, showing one article (extra "article_id").
package com.zoho.livechat.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ArticlesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showArticle(this, savedInstanceState)
    }
}
