/*
 * The text of a form input as a property, the form some screens read and assign: the same as
 * getInputText and setInputText.
 */
package vn.pelrevex.feature.share.form

var FormInput.inputText: String
    get() = getInputText()
    set(value) = setInputText(value)
