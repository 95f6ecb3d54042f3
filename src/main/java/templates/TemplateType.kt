/*
 * Re-exports app.template.TemplateType under the same name in the templates package.
 */
package templates

typealias TemplateType = app.template.TemplateType
