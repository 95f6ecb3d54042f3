package app.template

/** The five stamp templates; the chosen one is kept by name under "stampTemplate". */
enum class TemplateType { Template1, Template2, Template3, Template4, Template5 }
