package com.telbetix.service.dto.converter;

/**
 * Base of the converters between model types and the DTOs sent to the client.
 */
public class Telbetix2DTOConverter {
}
