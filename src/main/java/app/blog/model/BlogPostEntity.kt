/*
 * Groups four Gson-mapped results into one mutable holder; the blog property is read from the JSON
 * key get, and deleteBlog from delete.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName

data class BlogPostEntity(
    @SerializedName("get") var blog: BlogEntity,
    @SerializedName("blogPostList") var blogList: AnalyticsProperties,
    @SerializedName("currentUserBlogPostList") var currentUserBlogPostList: AnalyticsProperties,
    @SerializedName("delete") var deleteBlog: Subscription
)
