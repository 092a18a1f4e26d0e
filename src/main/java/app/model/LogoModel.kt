package app.model

/** An image (logo, kit or avatar) as the screen gets it: its main url. */
data class LogoModel(val main: String)
