/*
 * Gives app.template.TemplateType a second name, StampTemplate, in package app.ui.template.
 */
package app.ui.template

typealias StampTemplate = app.template.TemplateType
