package app.blog.model

import v8.c_2

/**
 * Every property is required and mutable, and none has a default value.
 */
data class BlogPostEntity(
    @c_2("get") var blog: BlogEntity,
    @c_2("blogPostList") var blogList: AnalyticsProperties,
    @c_2("currentUserBlogPostList") var currentUserBlogPostList: AnalyticsProperties,
    @c_2("delete") var deleteBlog: Subscription
)
