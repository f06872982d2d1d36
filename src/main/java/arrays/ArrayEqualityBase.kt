/*
 * Empty open base class that ArrayEquality extends; it adds no members.
 */
package arrays

internal open class  ArrayEqualityBase{

}
