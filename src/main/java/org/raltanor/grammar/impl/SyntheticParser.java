package org.raltanor.grammar.impl;

import java.util.ArrayList;
import java.util.List;

import javax.lang.model.type.PrimitiveType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.ToolProvider;

import com.sun.source.util.JavacTask;

import org.raltanor.grammar.Grammar;

/**
 * The semantic actions that give the Java type of the value that a synthetic symbol carries:
 * X⊛ and X⊕ carry a java.util.List of X's type, X¿ X's type boxed, a sequence the one value of
 * its elements or an Object[] of several, a choice the type that all its alternatives share. A
 * symbol with no type in the grammar carries none: void.
 */
public abstract class SyntheticParser
{
    /**
     * The compiler task is made only for its Types and Elements, so that types can be built
     * without source. getSystemJavaCompiler gives null on a runtime without a compiler.
     */
    private static final JavacTask JAVAC = (JavacTask) ToolProvider.getSystemJavaCompiler()
            .getTask(null, null, null, null, null, null);
    private static final Types TYPES = JAVAC.getTypes();
    private static final Elements ELEMENTS = JAVAC.getElements();

    /**
     * Gives the type of the value that a synthetic symbol carries.
     * @param name the synthetic symbol name
     * @param grammar the grammar that records the types of plain symbols
     * @return the type
     * @throws IllegalArgumentException with the column of a syntax error
     */
    public abstract TypeMirror parseIt(String name, Grammar grammar);

    protected abstract void pipe();

    protected abstract void comma();

    protected String symbolName(String name)
    {
        return name;
    }

    protected String symbol(String name)
    {
        return name;
    }

    protected String anonymousTerminal(String literal, Grammar grammar)
    {
        return literal;
    }

    protected TypeMirror plainSymbol(String name, Grammar grammar)
    {
        // A symbol with no recorded type carries no value, shown as void.
        Class<?> type = grammar.getType(name);
        return type == null ? TYPES.getNoType(TypeKind.VOID) : typeOf(type);
    }

    protected TypeMirror plainStar(TypeMirror type)
    {
        return listOf(type);
    }

    protected TypeMirror plainPlus(TypeMirror type)
    {
        return listOf(type);
    }

    /**
     * An X? may have no value, so a primitive is boxed: int gives java.lang.Integer.
     */
    protected TypeMirror plainOpt(TypeMirror type)
    {
        return boxed(type);
    }

    protected List<TypeMirror> seqList(TypeMirror type)
    {
        return seqList(new ArrayList<>(), type);
    }

    protected List<TypeMirror> seqList(List<TypeMirror> list, TypeMirror type)
    {
        list.add(type);
        return list;
    }

    protected List<TypeMirror> choiseList(TypeMirror type)
    {
        return seqList(type);
    }

    protected List<TypeMirror> choiseList(List<TypeMirror> list, TypeMirror type)
    {
        return seqList(list, type);
    }

    /**
     * Valueless elements such as punctuation drop out. ϕ{'+',number} carries int, ϕ{number,name}
     * carries Object[] and ϕ{'(',')'} carries void.
     */
    protected TypeMirror plainSeq(List<TypeMirror> types)
    {
        List<TypeMirror> values = new ArrayList<>();
        for (TypeMirror type : types)
        {
            if (type.getKind() != TypeKind.VOID)
            {
                values.add(type);
            }
        }
        if (values.isEmpty())
        {
            return TYPES.getNoType(TypeKind.VOID);
        }
        return values.size() == 1 ? values.get(0) : TYPES.getArrayType(typeOf(Object.class));
    }

    /**
     * Any alternative unlike the first widens the choice to Object: Σ{number|name} gives Object,
     * while Σ{number|number} stays int.
     */
    protected TypeMirror plainChoise(List<TypeMirror> types)
    {
        for (TypeMirror type : types)
        {
            if (!TYPES.isSameType(type, types.get(0)))
            {
                return typeOf(Object.class);
            }
        }
        return types.get(0);
    }

    /**
     * Repeating a void symbol still carries nothing, so no list is made. Elements are boxed
     * because a List cannot hold primitives.
     */
    private static TypeMirror listOf(TypeMirror type)
    {
        if (type.getKind() == TypeKind.VOID)
        {
            return type;
        }
        return TYPES.getDeclaredType(ELEMENTS.getTypeElement("java.util.List"), boxed(type));
    }

    private static TypeMirror boxed(TypeMirror type)
    {
        return type.getKind().isPrimitive() ? TYPES.boxedClass((PrimitiveType) type).asType() : type;
    }

    /**
     * void.class maps to the same void type that plainSymbol gives for an untyped symbol.
     */
    private static TypeMirror typeOf(Class<?> type)
    {
        if (type == void.class)
        {
            return TYPES.getNoType(TypeKind.VOID);
        }
        if (type.isPrimitive())
        {
            // A primitive's name in upper case is its TypeKind: int gives INT.
            return TYPES.getPrimitiveType(TypeKind.valueOf(type.getName().toUpperCase()));
        }
        if (type.isArray())
        {
            return TYPES.getArrayType(typeOf(type.getComponentType()));
        }
        // The canonical name lets a nested class resolve as Outer.Inner.
        return TYPES.getDeclaredType(ELEMENTS.getTypeElement(type.getCanonicalName()));
    }
}
