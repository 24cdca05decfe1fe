/*
 * Models a driver card's name and license number, and converts them to and from the fixed 64-byte
 * image stored on the card. buildDataByteArray encodes both fields with a one-byte checksum after
 * each. convertDataToCard parses a card response back into this same instance. checkEmpty and
 * validateLicenseNumber are separate input checks for the caller to run before encoding.
 */
package vn.pelrevex.android.ui.account.write_driver_card_nfc.fragment

import vn.pelrevex.common.log.LogHelper

data class DriverCard(
    var driverName: String = "",
    var driverLicenseNumber: String = "",
) {
    /**
     * Layout: license bytes start at offset 0, CRC1 is at 15, name bytes start at 16 and CRC2 is
     * at 59, and every unused byte stays zero. Lengths are measured in UTF-8 bytes, so an accented
     * character counts as several.
     */
    @Throws(OutOfFieldLengthException::class)
    fun buildDataByteArray(): ByteArray {
        val nameData = driverName.toByteArray()
        if (nameData.size > MAX_DRIVER_NAME_LENGTH) throw OutOfFieldLengthException("Driver name is too long")
        val licenseNumberData = driverLicenseNumber.toByteArray()
        if (licenseNumberData.size > MAX_DRIVER_LICENSE_NUMBER_LENGTH) throw OutOfFieldLengthException(
            "Driver license number is too long"
        )
        val crc1 = calculateCRC(licenseNumberData)
        val crc2 = calculateCRC(nameData)
        val dataBuilder = ByteArray(DRIVER_CARD_DATA_LENGTH)
        licenseNumberData.copyInto(
            dataBuilder,
            startIndex = DRIVER_LICENSE_IDX_START,
            endIndex = licenseNumberData.size
        )
        dataBuilder[CRC1_INDEX] = crc1
        nameData.copyInto(
            dataBuilder,
            destinationOffset = DRIVER_NAME_IDX_START,
            startIndex = 0,
            endIndex = nameData.size
        )
        dataBuilder[CRC2_INDEX] = crc2
        return dataBuilder
    }

    // Checksum: low byte of the sum of all data bytes
    private fun calculateCRC(data: ByteArray): Byte {
        var sum = 0
        data.forEach { sum += it }
        println("sum = $sum, sum and 0xFF = ${sum and 0xFF}, data: ${data.joinToString(", ")}")
        return (sum and 0xFF).toByte()
    }

    fun convertDataToCard(data: ByteArray): DriverCard {
        // Drops the leading byte of the response so that the remaining offsets match the layout
        // used by buildDataByteArray. It mutates this instance and returns it.
        val removedFirstElement = data.copyOfRange(DRIVER_CARD_RESPONSE_DATA_INDEX, data.size)
        val nameData = removedFirstElement.copyOfRange(DRIVER_NAME_IDX_START, DRIVER_NAME_IDX_START + MAX_DRIVER_NAME_LENGTH)
        val licenseNumberData =
            removedFirstElement.copyOfRange(DRIVER_LICENSE_IDX_START, DRIVER_LICENSE_NUMBER_INDEX_END)
        this.driverName = convertByteArrayToString(nameData)
        this.driverLicenseNumber = convertByteArrayToString(licenseNumberData)
        return this
    }

    private fun convertByteArrayToString(data: ByteArray): String {
        // Removes every zero byte, not only the trailing padding, before decoding.
        val arrayToString = data.filter { it != 0x00.toByte() }.toByteArray()
        LogHelper.logDebug(this::class.java, "arrayToString = ${arrayToString.joinToString(", ")}")
        return String(arrayToString)
    }

    fun checkEmpty() =
        driverName.isEmpty() || driverLicenseNumber.isEmpty()

    /**
     * Requires exactly twelve ASCII digits, for example "012345678901".
     */
    fun validateLicenseNumber() = Regex("^[0-9]{12}$").matches(driverLicenseNumber)

    class OutOfFieldLengthException(message: String) : Exception(message)

    companion object {
        const val MAX_BLOCK_LENGTH = 16
        const val DRIVER_LICENSE_IDX_START = 0
        const val DRIVER_LICENSE_NUMBER_INDEX_END = 14
        const val DRIVER_NAME_IDX_START = 16
        const val DRIVER_NAME_INDEX_END = 58
        const val MAX_DRIVER_LICENSE_NUMBER_LENGTH = 15
        const val MAX_DRIVER_NAME_LENGTH = 43
        const val CRC1_INDEX = 15
        const val CRC2_INDEX = 59
        const val DRIVER_CARD_RESPONSE_DATA_INDEX = 1
        const val DRIVER_CARD_RESPONSE_INDEX = 0
        const val DRIVER_CARD_DATA_LENGTH = 64
        const val DRIVER_LICENSE_FORMAT = 12

    }


}
