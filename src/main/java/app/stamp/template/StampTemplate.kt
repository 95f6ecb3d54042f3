/*
 * Lets stamp code refer to TemplateType as StampTemplate; both names are the same type.
 */
package app.stamp.template

typealias StampTemplate = app.template.TemplateType
