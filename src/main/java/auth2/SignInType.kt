/*
 * Sign-in kinds that AuthEntitiesDataMapper maps to server login methods.
 */
package auth2

enum class SignInType {
    EMAIL_LINK,
    PHONE
}
