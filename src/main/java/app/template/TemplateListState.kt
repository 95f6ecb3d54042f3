package app.template

/** The template the picker marks as chosen. */
typealias TemplateListState = TemplateType
