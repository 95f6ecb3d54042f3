package app.template.ui

typealias TemplateClickLambda = TemplateSelectAction
