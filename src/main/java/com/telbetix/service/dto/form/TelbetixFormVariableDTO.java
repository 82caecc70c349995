package com.telbetix.service.dto.form;

/**
 * A variable of a form. The form DTOs hold it; no member of it is used yet.
 */
public class TelbetixFormVariableDTO {
}
