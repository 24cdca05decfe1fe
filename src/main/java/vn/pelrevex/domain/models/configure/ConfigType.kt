/*
 * Marks the enums that are user display or behaviour settings, so pickers and ConfigHelper can
 * treat them alike.
 */
package vn.pelrevex.domain.models.configure

interface ConfigType
