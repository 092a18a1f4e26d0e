package app.blog.model

import com.google.gson.annotations.SerializedName

/** One page of blog posts: blogpostQueries.blogPostList / currentUserBlogPostList { list }. */
data class AnalyticsProperties(
    @SerializedName("list") val list: List<BlogEntity>? = null
)
