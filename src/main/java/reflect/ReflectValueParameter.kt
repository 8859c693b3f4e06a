/*
 * Adapts a reflected method parameter to the JavaValueParameter model. It exposes the parameter's
 * type, vararg flag, optional name and annotations, which can be looked up by fully qualified
 * name.
 */
package reflect

import names.FqName
import names.Name
import structure.JavaValueParameter

internal class ReflectValueParameter(
    override val type: JavaType,
    private val reflectAnnotations: Array<out Annotation>,
    private val name: String?,
    override val isVararg: Boolean
) : ReflectElement(), JavaValueParameter {

    override fun findAnnotation(fqName: FqName): JavaAnnotation? = reflectAnnotations.findJavaAnnotation(fqName)

    /**
     * A default value is never reported for these parameters.
     */
    override fun declaresDefaultValue(): Boolean = false
    override fun getAnnotations(): List<JavaAnnotation> = reflectAnnotations.toJavaAnnotations()
    /**
     * A parameter with a null name yields a null Name.
     */
    override fun getName(): Name? = name?.let(Name::fromString)

    override fun toString(): String = ReflectValueParameter::class.java.name + ": ${if(isVararg) "vararg " else ""}${getName()}: $type"
}
